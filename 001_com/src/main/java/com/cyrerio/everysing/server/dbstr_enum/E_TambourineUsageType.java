/*
 * Turns a usage name into Donate, Charge, Exchange or Refund, with Donate as the fallback when the
 * string matches no constant exactly.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_TambourineUsageType {
    Donate,
    Charge,
    Exchange,
    Refund,
    ;

    E_TambourineUsageType() {}

    public static E_TambourineUsageType getValue(String p_Value) { return getValue(p_Value, Donate); }
    /**
     * Refund returns 3 here; inserting a constant before it shifts that number.
     */
    public int getIndex() { int Seek = 0; for(E_TambourineUsageType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_TambourineUsageType getValue(String p_Value, E_TambourineUsageType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
