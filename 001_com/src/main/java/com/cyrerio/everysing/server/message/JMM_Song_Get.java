/*
 * Looks up a single song: the caller sets Call_SongUUID and the reply fills Reply_Song.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNSong;

/**
 * Call_SongUUID defaults to 0 and Reply_Song is built at construction, so a reply that never
 * assigns it still carries an empty SNSong instead of null.
 */
public class JMM_Song_Get extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 곡 상세정보를 요청한다.
    //==============================================================================================
    public long Call_SongUUID                               = 0;



    //==============================================================================================
    // Reply(응답)
    // - 곡 상세정보르 응답한다.
    //==============================================================================================
    public SNSong Reply_Song                                = new SNSong();
}
