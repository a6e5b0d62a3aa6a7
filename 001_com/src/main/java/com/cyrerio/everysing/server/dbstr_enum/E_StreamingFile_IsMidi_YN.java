/*
 * Parses a Y/N flag the same way: getValue("N") returns N, while "n", "" or null make valueOf
 * throw, and the caught exception yields the default, Y when none is given.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_StreamingFile_IsMidi_YN {
    Y, N;

    E_StreamingFile_IsMidi_YN() {}

    public static E_StreamingFile_IsMidi_YN getValue(String p_Value) { return getValue(p_Value, Y); }
    public int getIndex() { int Seek = 0; for(E_StreamingFile_IsMidi_YN Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_StreamingFile_IsMidi_YN getValue(String p_Value, E_StreamingFile_IsMidi_YN p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
