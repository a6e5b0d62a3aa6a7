/*
 * Resolves a platform name to All, Android or iOS; matching is case-sensitive, so "IOS" or
 * "android" falls back to All.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Target_Platform {
    All,
    Android,
    iOS
    ;

    E_Target_Platform() {}

    public static E_Target_Platform getValue(String p_Value) { return getValue(p_Value, All); }
    public int getIndex() { int Seek = 0; for(E_Target_Platform Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_Target_Platform getValue(String p_Value, E_Target_Platform p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
