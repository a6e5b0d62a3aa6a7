/*
 * Parses a badge kind from its exact name, returning King when parsing fails; getIndex follows
 * declaration order, from King at 0 to Annually at 5.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserPosting_BadgeType {
    King,
    Audition,
    EditorPick,
    Monthly,
    Weekly,
    Annually;

    E_UserPosting_BadgeType() {}

    public static E_UserPosting_BadgeType getValue(String p_Value) { return getValue(p_Value, King); }
    public int getIndex() { int Seek = 0; for(E_UserPosting_BadgeType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserPosting_BadgeType getValue(String p_Value, E_UserPosting_BadgeType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
