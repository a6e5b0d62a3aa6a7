/*
 * Maps the exact strings "Y" and "N" to constants; any other text, including null or lowercase
 * "y", falls back to a default, which is Y for the one-argument form.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_StreamingFile_IsFree_YN {
    Y, N;

    E_StreamingFile_IsFree_YN() {}

    public static E_StreamingFile_IsFree_YN getValue(String p_Value) { return getValue(p_Value, Y); }
    public int getIndex() { int Seek = 0; for(E_StreamingFile_IsFree_YN Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_StreamingFile_IsFree_YN getValue(String p_Value, E_StreamingFile_IsFree_YN p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
