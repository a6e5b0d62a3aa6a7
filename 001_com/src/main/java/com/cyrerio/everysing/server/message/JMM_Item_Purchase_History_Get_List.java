/*
 * Reply-only list of item purchase history entries; the constructor sets the inherited
 * List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNItemPurchaseHistory;

public class JMM_Item_Purchase_History_Get_List extends JMM____Common 
{
	public JMVector<SNItemPurchaseHistory> Reply_List_History = new JMVector<>(SNItemPurchaseHistory.class);
	public JMM_Item_Purchase_History_Get_List()
	{
		List_Call_ListMaxCount = 20;
	}
}
