/*
 * One boolean request flag, and one int total in the reply.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_TownNotification_History_UpdateCount_Get extends JMM____Common
{
    public boolean Call_Update_DateTime_LastTownNotificationChecked = false;

    public int Reply_UpdateCountTotal = 0;
}
