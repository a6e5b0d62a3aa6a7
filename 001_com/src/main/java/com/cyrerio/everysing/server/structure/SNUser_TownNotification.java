/*
 * One notification sent to a user in the town feed: the recipient and time, the posting involved,
 * the sending user, a message, the notification type, and pushed and clicked flags. The type
 * defaults to UserPosting_Like and both flags start true. So a new record reads as already pushed
 * and clicked until these are set.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_TownNotificationType;

public class SNUser_TownNotification extends JMStructure
{
    public long mUserUUID;
    public String mUserString;
    public JMDate mDateTime_TownNotification;

    public long mUserPostingUUID;
    public String mUserPostingString;

    public long mUserUUID_From;
    public String mUserString_From;

    // Notification Options
    public String mMessage;

    public E_TownNotificationType mTownNotificationType;

    public boolean mIsPushed;
    public boolean mIsClicked;

    public SNUser_TownNotification()
    {
        super();

        mUserUUID = 0L;
        mUserString = "";
        mDateTime_TownNotification = new JMDate();

        mUserPostingUUID = 0L;
        mUserPostingString = "";

        mUserUUID_From = 0L;
        mUserString_From = "";

        mMessage = "";

        mTownNotificationType = E_TownNotificationType.UserPosting_Like;
        mIsPushed = true;
        mIsClicked = true;
    }
}
