/*
 * Asks for the number of duet participants in one posting and returns it as a long in
 * Reply_CountDuet.
 */
package com.cyrerio.everysing.server.message;

/**
 * Reply_CountDuet starts at 0, so an unfilled reply reads as no duets.
 */
public class JMM_UserPosting_DuetCount_Get extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 유저포스팅 듀엣 참여자 카운트를 요청함.
    //==============================================================================================
    public long Call_UserPostingUUID                = 0;        // 유저포스팅 UUID


    //==============================================================================================
    // Reply(응답)
    //==============================================================================================
    public long Reply_CountDuet                     = 0;

}
