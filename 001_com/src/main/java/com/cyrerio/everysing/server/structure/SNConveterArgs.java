/*
 * Carries converter settings: an output width and height, an Sf2 name and a song key, all
 * defaulting to zero or empty.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNConveterArgs extends JMStructure
{
    public int     mWidth         = 0;
    public int     mHeight        = 0;
    public String  mSf2Name       = "";
    public int     mSongKey      = 0;
}
