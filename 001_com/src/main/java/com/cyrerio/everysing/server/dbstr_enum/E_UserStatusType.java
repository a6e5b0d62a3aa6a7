/*
 * Parses an account status from its exact name, defaulting to O1_Joined; identifiers cannot start
 * with a digit, so the prefix is the letter O, and "01_Joined" with a zero fails and returns the
 * default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserStatusType {
    O1_Joined,
    O2_Leaved,
    O3_Exiled,
    O4_EmailToBeChecked
    ;

    E_UserStatusType() {}

    public static E_UserStatusType getValue(String p_Value) { return getValue(p_Value, O1_Joined); }
    public int getIndex() { int Seek = 0; for(E_UserStatusType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserStatusType getValue(String p_Value, E_UserStatusType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
