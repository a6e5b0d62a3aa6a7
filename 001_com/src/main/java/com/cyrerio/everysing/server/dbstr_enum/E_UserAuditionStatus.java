/*
 * Parses an audition status from its exact name across six constants, defaulting to Waiting, so an
 * unrecognised status reads as Waiting rather than raising an error.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserAuditionStatus {
    Waiting,
    Failed,
    FirstPass,
    SecondPass,
    PendingOnSecond,
    RecordedNotAvailable;

    E_UserAuditionStatus() {}

    public static E_UserAuditionStatus getValue(String p_Value) { return getValue(p_Value, Waiting); }
    /**
     * Positions run from Waiting at 0 to RecordedNotAvailable at 5.
     */
    public int getIndex() { int Seek = 0; for(E_UserAuditionStatus Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserAuditionStatus getValue(String p_Value, E_UserAuditionStatus p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
