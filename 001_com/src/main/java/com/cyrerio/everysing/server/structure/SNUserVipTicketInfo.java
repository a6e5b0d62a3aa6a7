/*
 * Holds a VIP ticket a user owns: code, name, price as a double with a currency code, a separate
 * currency price string, period, payment type and OS, ticket type, and purchase, start and end
 * dates. The constructor sets the price to 0.0, the strings to empty and the type to None, and
 * creates three new JMDate objects.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNUserVipTicketInfo extends JMStructure
{
    public long mTicketCode;

    public String mTicketName;
    public double mPrice;
    public String mCurrencyISO;
    public String mCurrencyPrice;
    public String mPeriodType;
    public String mPaymentType;
    public String mPaymentOS;

    public E_VipTicketType mVipTicketType;
    public JMDate mDateTime_Purchase;
    public JMDate mDateTime_Start;
    public JMDate mDateTime_End;

    public SNUserVipTicketInfo()
    {
        super();

        mTicketCode = 0L;

        mTicketName = "";
        mPrice = 0.0;
        mCurrencyISO = "";
        mCurrencyPrice = "";
        mPeriodType = "";
        mPaymentType = "";
        mPaymentOS = "";

        mVipTicketType = E_VipTicketType.None;
        mDateTime_Purchase = new JMDate();
        mDateTime_Start = new JMDate();
        mDateTime_End = new JMDate();
    }
}
