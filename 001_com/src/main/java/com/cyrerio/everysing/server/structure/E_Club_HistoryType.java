/*
 * Eight kinds of club history event, as plain constants without members.
 */
package com.cyrerio.everysing.server.structure;

public enum E_Club_HistoryType
{
    ClubCreated,
    LeaderChanged,
    ClubLevelChanged,
    EmblemChanged,
    MemberJoined,
    MemberLeaved,
    MemberExiled,
    ClubJoinSettingChanged;
}
