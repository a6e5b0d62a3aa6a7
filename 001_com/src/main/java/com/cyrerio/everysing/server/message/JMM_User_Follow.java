package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] While Choose the one user in Search list of Add Follows<br>
 */
public class JMM_User_Follow extends JMM____Common             // User Follow
{
    public long Call_UserUUID        = 0L;   // For reference
    public long Call_UserUUID_Follow = 0L;   // Target User to be followed

    /**
     * Defaults to true, so a request that leaves it unset asks to follow.
     */
    public boolean Call_IsFollow = true; // Switch boolean

}
