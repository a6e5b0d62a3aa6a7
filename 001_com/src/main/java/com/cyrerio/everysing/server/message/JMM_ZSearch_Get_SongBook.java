/*
 * Songbook search message: a search string, click flag and contest UUID go in, and five result
 * groups come back: songs, artists, collections, lyric matches as SNSong, and user posting parts.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNCollection;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_ZSearch_Get_SongBook extends JMM____Common
{
    public String Call_Search = "";
    public boolean Call_IsClickSearch = false;
    public long Call_ContestUUID = 0;

    public JMVector<SNSong> Reply_1_Songs = new JMVector<>(SNSong.class);
    public JMVector<SNArtist> Reply_2_Artists = new JMVector<>(SNArtist.class);
    public JMVector<SNCollection> Reply_3_Collections = new JMVector<>(SNCollection.class);
    public JMVector<SNSong> Reply_4_Lyrics = new JMVector<>(SNSong.class);
    public JMVector<SNUserPosting> Reply_5_UserPosting_Part = new JMVector<>(SNUserPosting.class);

    /**
     * Counts are numbered 1 to 5 to match the vectors above; they are separate ints, so nothing
     * here ties a count to its vector's size.
     */
    public int Reply_1_Count_Songs = 0;
    public int Reply_2_Count_Artists = 0;
    public int Reply_3_Count_Collections = 0;
    public int Reply_4_Count_Lyrics = 0;
    public int Reply_5_Count_UserPostingPart = 0;
}
