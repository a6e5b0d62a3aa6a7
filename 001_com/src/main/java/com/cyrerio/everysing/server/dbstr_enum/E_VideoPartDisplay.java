/*
 * Parses Left or Right by exact name; null, "left" or any other text returns Left, and getIndex
 * gives 0 for Left and 1 for Right.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_VideoPartDisplay {
    Left,
    Right
    ;

    E_VideoPartDisplay() {}

    public static E_VideoPartDisplay getValue(String p_Value) { return getValue(p_Value, Left); }
    public int getIndex() { int Seek = 0; for(E_VideoPartDisplay Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_VideoPartDisplay getValue(String p_Value, E_VideoPartDisplay p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
