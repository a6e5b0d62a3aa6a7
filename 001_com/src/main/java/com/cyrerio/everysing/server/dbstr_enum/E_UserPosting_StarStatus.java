/*
 * Parses a star-application status, defaulting to ApplyNow rather than None, so an unrecognised or
 * null string reads as ApplyNow; None has index 3.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserPosting_StarStatus {
    ApplyNow,
    ApplyEnd,
    FreeNow,
    None;

    E_UserPosting_StarStatus() {}

    public static E_UserPosting_StarStatus getValue(String p_Value) { return getValue(p_Value, ApplyNow); }
    public int getIndex() { int Seek = 0; for(E_UserPosting_StarStatus Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserPosting_StarStatus getValue(String p_Value, E_UserPosting_StarStatus p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
