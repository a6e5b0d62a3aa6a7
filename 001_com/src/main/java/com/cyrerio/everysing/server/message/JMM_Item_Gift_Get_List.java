/*
 * Reply-only list of item gifts; the constructor sets the inherited List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNItemGift;

public class JMM_Item_Gift_Get_List extends JMM____Common 
{
	public JMVector<SNItemGift> Reply_List_Items = new JMVector<>(SNItemGift.class);
	public JMM_Item_Gift_Get_List()
	{
		List_Call_ListMaxCount = 20;
	}

}
