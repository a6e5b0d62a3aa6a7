/*
 * Parses a display status from its exact name, defaulting to S01_Uploaded.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserPosting_ShowableStatus {
    S01_Uploaded,
    S02_ToBeChecked,
    S99_Public,
    SZZ_Deleted,
    SZZ_Suspicious_1,
    SZZ_Suspicious_2,
    ;

    E_UserPosting_ShowableStatus() {}

    public static E_UserPosting_ShowableStatus getValue(String p_Value) { return getValue(p_Value, S01_Uploaded); }
    /**
     * Indexes follow declaration order, not the numeric prefixes: S99_Public is 2, and the three
     * SZZ_ constants are 3, 4 and 5.
     */
    public int getIndex() { int Seek = 0; for(E_UserPosting_ShowableStatus Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserPosting_ShowableStatus getValue(String p_Value, E_UserPosting_ShowableStatus p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
