/*
 * Four singing modes; getIndex returns declaration position, e.g. Normal_OtherGender is 2,
 * matching ordinal().
 */
package com.cyrerio.everysing.server.structure;

public enum E_SingMode
{
    Normal_Easy,
    Normal_Original,
    Normal_OtherGender,
    Pro_Original;

    public int getIndex()
    {
        for(int i = 0;i < E_SingMode.values().length;i++)
        {
            if(this.equals(E_SingMode.values()[i]))
            {
                return i;
            }
        }

        return -1;
    }
}
