/*
 * Three channel kinds; getIndex matches ordinal(), so OriginalVoice gives 2 and reordering shifts
 * later indices.
 */
package com.cyrerio.everysing.server.structure;

public enum E_ChannelType
{
    Recorded,
    MR,
    OriginalVoice;

    public int getIndex()
    {
        for(int i = 0;i < E_ChannelType.values().length;i++)
        {
            if(this.equals(E_ChannelType.values()[i]))
            {
                return i;
            }
        }

        return -1;
    }
}
