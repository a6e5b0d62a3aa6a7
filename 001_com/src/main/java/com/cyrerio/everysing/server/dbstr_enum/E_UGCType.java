/*
 * Maps "Everysing" or "UGC" to a constant; other text, such as "ugc", falls back to Everysing, and
 * getIndex reports 0 or 1.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UGCType {
    Everysing,
    UGC;

    E_UGCType() {}

    public static E_UGCType getValue(String p_Value) { return getValue(p_Value, Everysing); }
    public int getIndex() { int Seek = 0; for(E_UGCType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UGCType getValue(String p_Value, E_UGCType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
