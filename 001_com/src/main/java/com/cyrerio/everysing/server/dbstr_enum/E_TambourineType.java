/*
 * Parses three tambourine record kinds from their exact names; a failed lookup returns Donate_Get
 * by default, and getIndex yields the declaration position, with Expired at 2.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_TambourineType {
    Donate_Get,
    Exchange,
    Expired,
    ;

    E_TambourineType() {}

    public static E_TambourineType getValue(String p_Value) { return getValue(p_Value, Donate_Get); }
    public int getIndex() { int Seek = 0; for(E_TambourineType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_TambourineType getValue(String p_Value, E_TambourineType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
