/*
 * Parses a Y/N use flag; only the exact strings "Y" and "N" match, and everything else returns Y
 * unless a different default is passed.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Use_YN {
    Y, N;

    E_Use_YN() {}

    public static E_Use_YN getValue(String p_Value) { return getValue(p_Value, Y); }
    public int getIndex() { int Seek = 0; for(E_Use_YN Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_Use_YN getValue(String p_Value, E_Use_YN p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
