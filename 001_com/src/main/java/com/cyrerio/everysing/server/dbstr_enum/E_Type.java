/*
 * Parses Support or Thanks by exact name; any failure, null included, gives Support by default,
 * and getIndex returns 0 or 1 accordingly.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Type {
    Support,
    Thanks
    ;

    E_Type() {}

    public static E_Type getValue(String p_Value) { return getValue(p_Value, Support); }
    public int getIndex() { int Seek = 0; for(E_Type Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_Type getValue(String p_Value, E_Type p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
