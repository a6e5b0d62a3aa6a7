/*
 * Recommendation message: the caller gives one song UUID and gets SNSong entries back, and the
 * constructor sets the list cap to 30 after super().
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;

public class JMM_User_Song_Recommended_Get extends JMM____Common
{
    public long Call_SongUUID = 0;
    public JMVector<SNSong> Reply_List_Songs = new JMVector<>(SNSong.class);

    public JMM_User_Song_Recommended_Get()
    {
        super();

        List_Call_ListMaxCount = 30;
    }
}
