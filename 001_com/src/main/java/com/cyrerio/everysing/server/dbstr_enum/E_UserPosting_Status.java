/*
 * Parses a posting status from its exact name, returning S01_Uploaded on any failure.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserPosting_Status {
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

    E_UserPosting_Status() {}

    public static E_UserPosting_Status getValue(String p_Value) { return getValue(p_Value, S01_Uploaded); }
    /**
     * The index is declaration order, not the prefix: S99_Available is 7, SZZ_Failed 8 and
     * S99_AvailableFromEverysingOnly 9, so comparing indexes does not sort by prefix.
     */
    public int getIndex() { int Seek = 0; for(E_UserPosting_Status Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserPosting_Status getValue(String p_Value, E_UserPosting_Status p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
