/*
 * Stores a user's push notification choices, with one flag for each category: event, song update,
 * club, badge and posting. Every category starts allowed, so a new setting turns on all pushes.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNUserPushSetting extends JMStructure
{
    public long mUserUUID;
    public boolean mIsAllowEvent;
    public boolean mIsAllowSongUpdate;
    public boolean mIsAllowClub;
    public boolean mIsAllowBadge;
    public boolean mIsAllowPosting;

    public SNUserPushSetting()
    {
        super();

        mUserUUID = 0L;
        mIsAllowEvent = true;
        mIsAllowSongUpdate = true;
        mIsAllowClub = true;
        mIsAllowBadge = true;
        mIsAllowPosting = true;
    }
}
