/*
 * Parses Target or Ban by exact name, so getValue("ban") or null returns the default Target;
 * getIndex returns 0 or 1.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_TargetStatus {
    Target, Ban;

    E_TargetStatus() {}

    public static E_TargetStatus getValue(String p_Value) { return getValue(p_Value, Target); }
    public int getIndex() { int Seek = 0; for(E_TargetStatus Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_TargetStatus getValue(String p_Value, E_TargetStatus p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
