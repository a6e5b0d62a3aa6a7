/*
 * Converts a sign-up source name to one of nine constants, defaulting to Everysing; "Apple" gives
 * index 8, because QQ and Weibo share a line but remain separate constants.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserJoinType {
    Everysing,
    Facebook,
    Google,
    KakaoTalk,
    CyreRio,
    CyreRio_Japan,
    QQ, Weibo,
    Apple;

    E_UserJoinType() {}

    public static E_UserJoinType getValue(String p_Value) { return getValue(p_Value, Everysing); }
    public int getIndex() { int Seek = 0; for(E_UserJoinType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserJoinType getValue(String p_Value, E_UserJoinType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
