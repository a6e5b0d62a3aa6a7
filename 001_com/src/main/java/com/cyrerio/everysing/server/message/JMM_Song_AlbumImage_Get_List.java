/*
 * Pairs a list of SNSong sent in Call_List_Songs with a list of SNSong returned in
 * Reply_List_Songs. The request and the reply use the same element type, and both vectors start
 * empty rather than null.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;

/**
 * No constructor is declared, so the inherited List_Call_ListMaxCount keeps whatever value
 * JMM____Common gives it.
 */
public class JMM_Song_AlbumImage_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 송 정보를 요청한다.
    //==============================================================================================
    public JMVector<SNSong> Call_List_Songs                       = new JMVector<SNSong>( SNSong.class );


    //==============================================================================================
    // Reply(응답)
    // - 송 정보를 응답한다.
    //==============================================================================================
    public JMVector<SNSong> Reply_List_Songs                 = new JMVector<SNSong>( SNSong.class );
}
