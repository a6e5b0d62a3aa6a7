/*
 * Carries one posting UUID, defaulting to 0, and declares no reply fields.
 */
package com.cyrerio.everysing.server.message;

/**
 * Matches JMM_UserPosting_Delete field for field; only the message class differs.
 */
public class JMM_UserPosting_Delete_Related extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    //==============================================================================================
    public long Call_UserPostingUUID                                = 0;


    //==============================================================================================
    // Reply(응답)
    //==============================================================================================

}
