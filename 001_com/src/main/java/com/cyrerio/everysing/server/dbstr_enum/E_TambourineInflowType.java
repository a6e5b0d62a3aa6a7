/*
 * Names three inflow kinds and converts text to them by exact, case-sensitive constant name,
 * returning Buy when parsing fails.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_TambourineInflowType {
    Buy,
    Donated,
    LuckyDraw;

    E_TambourineInflowType() {}

    public static E_TambourineInflowType getValue(String p_Value) { return getValue(p_Value, Buy); }
    /**
     * Scans values() in declaration order, so the result matches ordinal(): Buy is 0, Donated 1
     * and LuckyDraw 2, and reordering the constants changes these numbers.
     */
    public int getIndex() { int Seek = 0; for(E_TambourineInflowType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_TambourineInflowType getValue(String p_Value, E_TambourineInflowType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
