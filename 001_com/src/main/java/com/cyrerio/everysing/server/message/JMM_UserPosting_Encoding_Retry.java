/*
 * Asks for a posting's encoding to be retried, naming the posting in Call_UserPostingUUID, which
 * defaults to 0. Nothing is returned.
 */
package com.cyrerio.everysing.server.message;

public class JMM_UserPosting_Encoding_Retry extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 유저포스팅 인코딩 재시도를 요청함.
    //==============================================================================================
    public long Call_UserPostingUUID                                            = 0;

    //==============================================================================================
    // Reply(응답)
    // - 별도 응답값 없음.
    //==============================================================================================
}
