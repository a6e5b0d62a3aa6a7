/*
 * Lists items of one E_ItemCategory, which is Score by default; the constructor sets the inherited
 * List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemCategory;
import com.cyrerio.everysing.server.structure.SNItem;

public class JMM_Item_Get_List extends JMM____Common 
{
	public E_ItemCategory Call_ItemCategory = E_ItemCategory.Score;
	
	public JMVector<SNItem> Reply_List_Items = new JMVector<>(SNItem.class);
	public JMM_Item_Get_List()
	{
		List_Call_ListMaxCount = 20;
	}
}
