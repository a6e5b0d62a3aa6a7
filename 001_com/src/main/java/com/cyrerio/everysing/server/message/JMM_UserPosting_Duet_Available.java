/*
 * Checks whether a target posting is available for a duet and answers with a boolean.
 */
package com.cyrerio.everysing.server.message;

/**
 * Reply_IsAvailable defaults to false, so an unfilled reply reads as not available.
 */
public class JMM_UserPosting_Duet_Available extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    //==============================================================================================
    public long Call_Target_UserPostingUUID                     = 0;                    // 타겟용 컨텐츠 UUID       [설정 필수]

    //==============================================================================================
    // Reply(응답)
    //==============================================================================================
    public boolean Reply_IsAvailable                           = false;
}
