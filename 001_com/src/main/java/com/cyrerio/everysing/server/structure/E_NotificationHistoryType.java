/*
 * Notification history kinds, with a lenient parser that maps a string to a constant or returns a
 * default.
 */
package com.cyrerio.everysing.server.structure;

public enum E_NotificationHistoryType
{
    Posting_Like,
    Posting_Comment,
    Posting_Upload_My,
    Posting_Upload_Follower,
    Posting_Upload_DuetJoin,
    Posting_SecretShare,
    Posting_Gift,
    Club,
    Club_JoinRequest,
    Badge_User,
    Badge_Posting,
    User,
    Luckydraw,
    DeepLink,
    Toast;

    public static E_NotificationHistoryType getValue(String pStringValue)
    {
        // Falls back to Posting_Like, so null or an unknown name is reported as a like.
        return getValue(pStringValue, Posting_Like);
    }

    public static E_NotificationHistoryType getValue(String pStringValue, E_NotificationHistoryType pDefault)
    {
        E_NotificationHistoryType aNotificationHistoryType = pDefault;

        try
        {
            // valueOf throws on null or an inexact name; the empty catch leaves the default in
            // place.
            aNotificationHistoryType = E_NotificationHistoryType.valueOf(pStringValue);
        }
        catch (Throwable e)
        {

        }

        return aNotificationHistoryType;
    }
}
