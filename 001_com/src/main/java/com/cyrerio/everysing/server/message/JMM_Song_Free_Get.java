/*
 * Carries the request and the reply in one object, each as a list of SNSong. Call_Songs names the
 * songs asked for, and Reply_Songs holds what comes back.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;

/**
 * JMM_Song_Get asks for one song by a long UUID; this message takes and returns vectors, so
 * several songs travel in one exchange.
 */
public class JMM_Song_Free_Get extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 곡 상세정보를 요청한다.
    //==============================================================================================
    public JMVector<SNSong> Call_Songs                      = new JMVector<SNSong>( SNSong.class );



    //==============================================================================================
    // Reply(응답)
    // - 곡 상세정보르 응답한다.
    //==============================================================================================
    public JMVector<SNSong> Reply_Songs                     = new JMVector<SNSong>( SNSong.class );
}
