/*
 * Parses an external target name into None, Youtube, Youku or Iqiyi; failed parses return None,
 * which is index 0, and "YouTube" fails because matching is case-sensitive.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserPosting_ExternalType {
    None,
    Youtube,
    Youku,
    Iqiyi;

    E_UserPosting_ExternalType() {}

    public static E_UserPosting_ExternalType getValue(String p_Value) { return getValue(p_Value, None); }
    public int getIndex() { int Seek = 0; for(E_UserPosting_ExternalType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserPosting_ExternalType getValue(String p_Value, E_UserPosting_ExternalType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
