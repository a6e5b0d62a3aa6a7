package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] While Choose the one user in Search list of Add Follows<br>
 */
public class JMM_User_Get_Follow extends JMM____Common             // User Follow
{
    /**
     * Only the target UUID is sent. No caller UUID field exists here.
     */
    public long Call_UserUUID_Follow = 0L;   // Target User to be followed

    public boolean Reply_IsFollow = false; // Switch boolean

}
