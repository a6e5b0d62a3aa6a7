/*
 * Reads a user channel's total view count: Call_UserUUID goes in and Reply_ViewCountTotal comes
 * out.
 */
package com.cyrerio.everysing.server.message;

/**
 * The field layout is identical to JMM_UserChannel_ViewCount_Increase; the two differ only in
 * class.
 */
public class JMM_UserChannel_ViewCount_Get extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 유저채널 조회수를 요청함.
    //==============================================================================================
    public long Call_UserUUID                                   = 0;


    //==============================================================================================
    // Reply(응답)
    // - 유저채널 조회수를 응답함.
    //==============================================================================================
    public long Reply_ViewCountTotal                            = 0;
}
