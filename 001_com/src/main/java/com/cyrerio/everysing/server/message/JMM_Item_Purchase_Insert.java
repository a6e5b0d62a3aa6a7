/*
 * Request-only purchase of one item, stating the currency (Coin by default), the price and the
 * store type (All by default); it has no reply fields.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_CurrencyType;
import com.cyrerio.everysing.server.dbstr_enum.E_StoreType;

public class JMM_Item_Purchase_Insert extends JMM____Common 
{
	public long Call_ItemUUID = 0;
	
	public E_CurrencyType Call_CurrencyType = E_CurrencyType.Coin;
	public int Call_Price = 0;
	public E_StoreType Call_StoreType = E_StoreType.All;
}
