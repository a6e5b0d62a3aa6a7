/*
 * Four category kinds; getIndex walks values() to find this constant, so it equals ordinal(), e.g.
 * Tag gives 2.
 */
package com.cyrerio.everysing.server.structure;

@SuppressWarnings("unused")
public enum E_CategoryType
{
    Normal,
    Theme,
    Tag,
    Event;

    public int getIndex()
    {
        for(int i = 0;i < E_CategoryType.values().length;i++)
        {
            if(this.equals(E_CategoryType.values()[i]))
            {
                return i;
            }
        }

        return -1;
    }
}
