/*
 * Asks for a user channel's view count to go up and returns a long total in Reply_ViewCountTotal.
 */
package com.cyrerio.everysing.server.message;

/**
 * Reply_ViewCountTotal starts at 0, so a reply that is never filled reads as zero views.
 */
public class JMM_UserChannel_ViewCount_Increase extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 유저채널 조회수 증가를 요청함.
    //==============================================================================================
    public long Call_UserUUID                                   = 0;


    //==============================================================================================
    // Reply(응답)
    // - 유저채널 조회수 증가를 응답함.
    //==============================================================================================
    public long Reply_ViewCountTotal                            = 0;
}
