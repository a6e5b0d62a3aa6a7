/*
 * Parses a recording status from its exact name, defaulting to S01_Uploaded; the constants match
 * E_UserPosting_Status name for name and in the same order.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserRecorded_Status {
    S01_Uploaded,
    S02_InEncodingQueue,
    S03_Encoded,
    S04_Uploading_External,
    S05_Encoding_External,
    S06_DNAFailed,
    SZZ_Failed_External,
    S99_Available,
    SZZ_Failed,
    S99_AvailableFromEverysingOnly
    ;

    E_UserRecorded_Status() {}

    public static E_UserRecorded_Status getValue(String p_Value) { return getValue(p_Value, S01_Uploaded); }
    /**
     * So getIndex returns the same number for same-named constants in both enums; S06_DNAFailed,
     * for example, is 5 in each.
     */
    public int getIndex() { int Seek = 0; for(E_UserRecorded_Status Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserRecorded_Status getValue(String p_Value, E_UserRecorded_Status p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
