/*
 * VIP ticket kinds, with a string parser that returns a default on any unknown name.
 */
package com.cyrerio.everysing.server.structure;

public enum E_VipTicketType
{
    Premium, Basic, None;

    public static E_VipTicketType getValue(String pStringValue)
    {
        // Falls back to Premium, so null or an unknown name gives Premium, not None.
        return getValue(pStringValue, Premium);
    }

    public static E_VipTicketType getValue(String pStringValue, E_VipTicketType pDefault)
    {
        E_VipTicketType aHistoryType = pDefault;

        try
        {
            aHistoryType = E_VipTicketType.valueOf(pStringValue);
        }
        catch (Throwable e)
        {

        }

        return aHistoryType;
    }
}
