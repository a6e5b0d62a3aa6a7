/*
 * Lists twelve notification kinds and parses them from their exact names, returning
 * UserPosting_Like when the string is unknown, null or differently cased.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_TownNotificationType {
    UserPosting_Like,
    UserPosting_Comment,
    UserPostingComment_Direct,
    UserPostingComment_Like,
    UserPosting_Badge,
    UserPosting_Badge_Monthly,
    UserPosting_Badge_Weekly,
    UserPosting_Badge_EditorPick,
    UserPosting_Badge_Audition,
    UserPosting_Badge_King,
    UserPosting_SecretShare,
    Club
    ;

    E_TownNotificationType() {}

    public static E_TownNotificationType getValue(String p_Value) { return getValue(p_Value, UserPosting_Like); }
    /**
     * The index follows declaration order, from UserPosting_Like at 0 and UserPosting_Comment at 1
     * through Club at 11, so appending a constant keeps existing indexes while inserting one
     * shifts those after it.
     */
    public int getIndex() { int Seek = 0; for(E_TownNotificationType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_TownNotificationType getValue(String p_Value, E_TownNotificationType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
