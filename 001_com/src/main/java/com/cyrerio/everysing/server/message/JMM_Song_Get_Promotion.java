/*
 * Fetches the promotion for one song: Call_SongUUID goes in and Reply_Promotion comes out.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNPromotion;

/**
 * JMM_Song_Get_Option replies also include an SNPromotion alongside other data; this message
 * returns one on its own. It starts as an empty object, so it is never null.
 */
public class JMM_Song_Get_Promotion extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 프로모션 정보를 요청함.
    //==============================================================================================
    public long Call_SongUUID                               = 0;            // [필수 확인]


    //==============================================================================================
    // Reply(응답)
    // - 프로모션 정보를 응답함.
    //==============================================================================================
    public SNPromotion Reply_Promotion                      = new SNPromotion();
}
