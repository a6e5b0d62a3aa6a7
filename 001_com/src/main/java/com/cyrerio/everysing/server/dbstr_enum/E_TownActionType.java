/*
 * Parses an action name such as "UserPosting_Like" into its constant, with UserPosting_Comment as
 * the fallback.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_TownActionType {
    UserPosting_Comment,
    UserPosting_Like,
    UserPosting_Gift
    ;

    E_TownActionType() {}

    public static E_TownActionType getValue(String p_Value) { return getValue(p_Value, UserPosting_Comment); }
    /**
     * The order here differs from E_TownNotificationType, so same-named constants get different
     * indexes: UserPosting_Like is 1 here but 0 there.
     */
    public int getIndex() { int Seek = 0; for(E_TownActionType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_TownActionType getValue(String p_Value, E_TownActionType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
