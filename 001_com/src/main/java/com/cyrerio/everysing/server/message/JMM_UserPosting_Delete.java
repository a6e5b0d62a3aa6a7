/*
 * Deletes a posting; the request holds only the posting UUID, and there are no reply fields.
 */
package com.cyrerio.everysing.server.message;

/**
 * JMM_UserPosting_Delete_Related has the same single field, so the two are told apart by class
 * alone.
 */
public class JMM_UserPosting_Delete extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    //==============================================================================================
    public long Call_UserPostingUUID   = 0;


    //==============================================================================================
    // Reply(응답)
    //==============================================================================================

}
