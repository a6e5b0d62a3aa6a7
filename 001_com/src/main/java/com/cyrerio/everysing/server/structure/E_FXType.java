/*
 * Effect presets, each carrying a fixed array of SNReverb entries that getReverbs hands out.
 * Dance, Pop and Concert have filled arrays, User has null, and the rest have empty arrays.
 */
package com.cyrerio.everysing.server.structure;

public enum E_FXType
{
    None(new SNReverb[]{ }),
    /**
     * Within each filled list the first argument rises by a fixed step (9 for Dance, 13 for Pop,
     * 19 for Concert) while the second argument shrinks along the list.
     */
    Dance(new SNReverb[]{ new SNReverb(9, 0.3195f), new SNReverb(18, 0.1019f), new SNReverb(27, 0.0323f), new SNReverb(36, 0.0101f), new SNReverb(45, 0.0029f), new SNReverb(54, 0.0007f)}),
    Pop(new SNReverb[] { new SNReverb(13, 0.3993f), new SNReverb(26, 0.1593f), new SNReverb(39, 0.0632f), new SNReverb(52, 0.0247f), new SNReverb(65, 0.0095f), new SNReverb(78, 0.0034f), new SNReverb(91, 0.0010f) }),
    Concert(new SNReverb[]{ new SNReverb(19, 0.4496f), new SNReverb(38, 0.2018f), new SNReverb(57, 0.0902f), new SNReverb(76, 0.0398f), new SNReverb(95, 0.0171f), new SNReverb(114, 0.0069f), new SNReverb(133, 0.0024f), new SNReverb(152, 0.0005f)}),
    /**
     * The only preset with a null array, so code iterating getReverbs must check for null before
     * looping.
     */
    User(null),
    dance_g( new SNReverb[]{}),
    pop_g( new SNReverb[]{}),
    concert_g( new SNReverb[]{}),
    concert_i( new SNReverb[]{}),
    karaoke_i( new SNReverb[]{}),
    studio_i( new SNReverb[]{}),
    hiphop_i( new SNReverb[]{}),
    pop_i( new SNReverb[]{}),
    ballad_i( new SNReverb[]{}),;


    public final SNReverb[] mReverbs;

    private E_FXType(SNReverb[] pReverbs)
    {
        mReverbs = pReverbs;
    }

    public int getIndex()
    {
        for(int i = 0;i < E_FXType.values().length;i++)
        {
            if(this.equals(E_FXType.values()[i]))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the enum's own array, not a copy, so every caller shares the same entries.
     */
    public SNReverb[] getReverbs()
    {
        return mReverbs;
    }
}
