/*
 * Describes a VIP ticket for sale: code, name, prices in USD, KRW and JPY, product id, discount
 * rate, period type and length, and trial text and period. Every number starts at zero and every
 * string starts empty.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNVipTicketInfo extends JMStructure
{
    public long mTicketCode;

    public String mTicketName;;
    public double mUSD;
    public double mKRW;
    public double mJPY;
    public String mProductID;
    public double mDiscountRate;
    public String mPeriodType;
    public int mPeriodLength;

    public String mTrialTxt;
    public int mTrial_Period;

    public SNVipTicketInfo()
    {
        super();

        mTicketCode = 0L;

        mTicketName = "";
        mUSD = 0.00;
        mKRW = 0.00;
        mJPY = 0.00;
        mProductID = "";
        mDiscountRate = 0.00;
        mPeriodType = "";
        mPeriodLength = 0;
        mTrialTxt = "";
        mTrial_Period = 0;
    }
}
