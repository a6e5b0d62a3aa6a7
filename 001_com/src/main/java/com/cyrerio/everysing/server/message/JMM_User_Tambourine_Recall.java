/*
 * Recall message: target user UUID plus a free-text reason.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Tambourine_Recall extends JMM____Common
{
    public long Call_UserUUID = 0;
    public String Call_Recall_Reason = "";
}
