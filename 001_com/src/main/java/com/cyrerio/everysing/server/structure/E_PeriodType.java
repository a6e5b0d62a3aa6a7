/*
 * Four period lengths; getIndex returns declaration position, so DAY is 0 and YEAR is 3.
 */
package com.cyrerio.everysing.server.structure;

public enum E_PeriodType
{
    DAY,
    WEEK,
    MONTH,
    YEAR;

    public int getIndex()
    {
        for(int i = 0;i < E_PeriodType.values().length;i++)
        {
            if(this.equals(E_PeriodType.values()[i]))
            {
                return i;
            }
        }

        return -1;
    }
}
