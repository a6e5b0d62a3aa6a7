/*
 * Five push settings a user can allow, each named IsAllow plus a topic.
 */
package com.cyrerio.everysing.server.structure;

public enum E_User_PushSetting
{
    IsAllowEvent,
    IsAllowSongUpdate,
    IsAllowClub,
    IsAllowBadge,
    IsAllowPosting;
}
