/*
 * Records one purchase: buyer and item IDs, store type and token, purchase and end times, a
 * currency code with a double price, free-form data, a publish flag, and the item name and date
 * format as text. Unlike SNPurchaseHistory it has no formatting logic, so mItemName and
 * mDateTime_Format stay empty unless a caller fills them. Defaults are zeros, empty strings, fresh
 * JMDate objects and E_StoreType.All.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_StoreType;

public class SNPurchase extends JMStructure
{
    public long            mPurchaseUUID;
    public long            mUserUUID;
    public long            mItemUUID;
    public E_StoreType     mStoreType;
    public String          mStoreToken;
    public JMDate          mDateTime_Purchase;
    public JMDate          mDateTime_End;
    public String          mCurrencyISO;
    public double          mPrice;
    public String          mData;
    public boolean         mIsPublish;
    public String          mItemName;
    public String          mDateTime_Format;

    public SNPurchase()
    {
        mPurchaseUUID = 0;
        mUserUUID = 0;
        mItemUUID = 0;
        mStoreType = E_StoreType.All;
        mStoreToken = "";
        mDateTime_Purchase = new JMDate();
        mDateTime_End = new JMDate();
        mCurrencyISO = "";
        mPrice = 0;
        mData = "";
        mIsPublish = false;
        mItemName      = "";
        mDateTime_Format = "";
    }
}
