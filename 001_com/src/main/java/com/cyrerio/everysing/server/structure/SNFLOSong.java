/*
 * Pairs a track id with a flag saying whether that id exists.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNFLOSong extends JMStructure
{
    public long   mTrackId                   = 0;
    public boolean mIsTrackIdExist          = false;
}
