/*
 * Four popup interaction kinds; getIndex returns declaration position, e.g. Click_Button1 gives 2,
 * and never reaches -1.
 */
package com.cyrerio.everysing.server.structure;

public enum E_EventPopupType
{
    View,
    Click_Top,
    Click_Button1,
    Click_Button2;

    public int getIndex()
    {
        for(int i = 0;i < E_EventPopupType.values().length;i++)
        {
            if(this.equals(E_EventPopupType.values()[i]))
            {
                return i;
            }
        }

        return -1;
    }
}
