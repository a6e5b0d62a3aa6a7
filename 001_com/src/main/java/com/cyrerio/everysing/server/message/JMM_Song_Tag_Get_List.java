/*
 * Looks up tags for many songs at once. Songs go out in Call_SongUUIDs and come back in
 * Reply_List_Songs, both as SNSong lists.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;

/**
 * Call_SongUUIDs holds SNSong objects, not SNUUID as in JMM_Song_Affiliate_Get_List, so callers
 * wrap each identifier in an SNSong.
 */
public class JMM_Song_Tag_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 곡 태그정보를 요청한다.
    //==============================================================================================
    public JMVector<SNSong> Call_SongUUIDs                         = new JMVector<SNSong>( SNSong.class );


    //==============================================================================================
    // Reply(응답)
    // - 곡 태그정보를 응답한다.
    //==============================================================================================
    public JMVector<SNSong> Reply_List_Songs                         = new JMVector<SNSong>( SNSong.class );


    /**********************************************************************************************
     * 태그로 지정된 곡정보 요청
     **********************************************************************************************/
    public JMM_Song_Tag_Get_List() {
        // 100 is the highest List_Call_ListMaxCount among the messages here; the others use 10 to
        // 50.
        List_Call_ListMaxCount                              = 100;
    }
}
