/*
 * Click message naming a posting, the sending user and the notification type, which defaults to
 * UserPosting_Like.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_TownNotificationType;

public class JMM_User_TownNotification_History_Click extends JMM____Common
{
    public long Call_UserPostingUUID = 0;
    public long Call_User_From = 0;
    public E_TownNotificationType Call_TownNotificationType = E_TownNotificationType.UserPosting_Like;
}
