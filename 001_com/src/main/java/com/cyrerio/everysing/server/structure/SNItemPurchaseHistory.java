/*
 * Records one item purchase by a user: the item, the currency and amount paid, the purchase and
 * expiry times, and an unlimited flag. Defaults are zero, coin currency, fresh objects and not
 * unlimited.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_CurrencyType;

public class SNItemPurchaseHistory extends JMStructure
{
	public long			mPurchaseHistoryUUID	= 0;
	public SNItem		mItem					= new SNItem();
	public long			mUserUUID				= 0;
	public E_CurrencyType	mCurrencyType		= E_CurrencyType.Coin;
	public int			mCurrencyAmount			= 0;
	public JMDate		mDateTime_Expire		= new JMDate();
	public JMDate		mDateTime_Purchased		= new JMDate();
	public boolean		mIsUnlimited			= false;
	
	public SNItemPurchaseHistory()
	{
		super();
	}
}
