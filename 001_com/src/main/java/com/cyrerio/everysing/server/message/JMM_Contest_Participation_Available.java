/*
 * Takes a contest UUID and replies with two flags, Reply_IsContestIng and Reply_IsTambourineUse,
 * both false by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Contest_Participation_Available extends JMM____Common {

    public long Call_ContestUUID = 0L;
    public boolean Reply_IsContestIng = false;
    public boolean Reply_IsTambourineUse = false;
}
