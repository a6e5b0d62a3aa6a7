/*
 * Tambourine history kinds, with a lenient string parser and a position lookup.
 */
package com.cyrerio.everysing.server.structure;

public enum E_TambourineHistory_Type
{
    Buy_PG,
    Buy_InApp,
    Luckydraw,
    Exchange,
    Refund,
    Donate_Give,
    Donate_Get,
    Expired,
    Entrance;

    public static E_TambourineHistory_Type getValue(String pStringValue)
    {
        // Falls back to Buy_PG, so null or an unrecognised name is treated as that kind.
        return getValue(pStringValue, Buy_PG);
    }

    public static E_TambourineHistory_Type getValue(String pStringValue, E_TambourineHistory_Type pDefault)
    {
        E_TambourineHistory_Type aHistoryType = pDefault;

        try
        {
            // valueOf needs the exact constant name; any throw is swallowed and the default is
            // kept.
            aHistoryType = E_TambourineHistory_Type.valueOf(pStringValue);
        }
        catch (Throwable e)
        {

        }

        return aHistoryType;
    }

    /**
     * Returns declaration position like ordinal(), so Buy_PG is 0 and Entrance is 8; inserting
     * constants shifts later indices.
     */
    public int getIndex()
    {
        for(int i = 0;i < E_TambourineHistory_Type.values().length;i++)
        {
            if(this.equals(E_TambourineHistory_Type.values()[i]))
            {
                return i;
            }
        }

        return -1;
    }
}
