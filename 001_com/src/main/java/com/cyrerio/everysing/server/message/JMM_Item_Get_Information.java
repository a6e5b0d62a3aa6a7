/*
 * Fetches one item by UUID, along with coin and point balances and whether the item was already
 * purchased.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNItem;

public class JMM_Item_Get_Information extends JMM____Common 
{
	public long Call_ItemUUID = 0;
	
	public int Reply_MyCoin = 0;
	public int Reply_MyPoint = 0;
	public boolean Reply_IsAlreadyPurchased = false;
	public SNItem Reply_Item = new SNItem();
}
