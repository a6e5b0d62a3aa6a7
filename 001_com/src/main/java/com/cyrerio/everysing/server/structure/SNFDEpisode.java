/*
 * Identifies one episode by id, index, name and season, with the season defaulting to 1 rather
 * than 0.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNFDEpisode extends JMStructure
{
    public long   mEpisodeUUID                  = 0;
    public int    mEpisodeIndex                 = 0;          /* 에피소드의 회차를 표시 */
    public String mEpisodeName                  = "";
    public int    mSeason                       = 1;
}
