/*
 * Returns songs for chosen tags: the caller puts SNTag entries in Call_TagIDXs and reads the
 * matching SNSong entries from Reply_Songs.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTag;

/**
 * Call_TagIDXs carries whole SNTag objects, while JMM_Song_Get_List takes a single int in
 * Call_TagIDX. Neither field starts null here.
 */
public class JMM_Tag_UserSelected_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    //==============================================================================================
    public JMVector<SNTag> Call_TagIDXs                         = new JMVector<SNTag>( SNTag.class );


    //==============================================================================================
    // Reply(응답)
    // - 선택한 태그의 곡 목록을 응답함.
    //==============================================================================================
    public JMVector<SNSong> Reply_Songs                         = new JMVector<SNSong>( SNSong.class );
}
