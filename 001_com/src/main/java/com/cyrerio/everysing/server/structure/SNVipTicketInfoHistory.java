/*
 * Records one VIP ticket payment event for a user: its ids and a link to an earlier history entry,
 * status, ticket code, payment type, raw and verified data, order ids, end date, country and
 * currency codes, prices in three currencies and a purchase token.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNVipTicketInfoHistory extends JMStructure
{
    public long mHistoryUUID;
    public long mUserUUID;
    public long mOriginal_HistoryUUID;

    public String mStatus;
    public String mTicketCode;
    public String mPaymentType;
    public String mData;
    public String mVerifiedData;
    public String mOrder_ID;
    public String mOriginal_Order_ID;
    public JMDate mDateTime_End;

    public String mCountryISO;
    public String mCurrencyISO;
    public double mUSD;
    public double mKRW;
    public double mJPY;

    public String mPurchaseToken;

    public SNVipTicketInfoHistory()
    {
        mHistoryUUID = 0L;
        mUserUUID = 0L;
        mOriginal_HistoryUUID = 0L;

        mStatus = "";
        mTicketCode = "";
        mPaymentType = "";
        mData = "";
        mVerifiedData = "";
        mOrder_ID = "";
        mOriginal_Order_ID = "";
        mDateTime_End = new JMDate();

        mCountryISO = "";
        mCurrencyISO = "";
        mUSD = 0.00;
        mKRW = 0.00;
        mJPY = 0.00;

        mPurchaseToken = "";
    }

    /**
     * Returns the stored price for the currency code: USD, KRW or JPY, matched case-sensitively.
     * Any other code, for example "usd", returns 0.0. A null code throws NullPointerException from
     * the string switch.
     */
    public double getTicketCountryPrice(String currencyISO)
    {
        double price = 0.00;

        // 각 국가의 티켓가격을 반환한다.
        switch (currencyISO)
        {
            case "USD":
                price = mUSD;
                break;
            case "KRW":
                price = mKRW;
                break;
            case "JPY":
                price = mJPY;
                break;
            default:
                break;
        }
        return price;
    }
}
