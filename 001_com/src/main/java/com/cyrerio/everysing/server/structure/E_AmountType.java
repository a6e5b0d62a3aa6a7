/*
 * Two amount kinds; getIndex returns declaration position, so Entrance is 0 and Donate is 1.
 */
package com.cyrerio.everysing.server.structure;

public enum E_AmountType
{
    Entrance,
    Donate;

    public int getIndex()
    {
        for(int i = 0;i < E_AmountType.values().length;i++)
        {
            if(this.equals(E_AmountType.values()[i]))
            {
                return i;
            }
        }

        return -1;
    }
}
