/*
 * Parses a purchase-type name into one of two constants; unknown or null input falls back to
 * Buy_InApp unless the caller supplies another default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_TambourinePurchaseType {
    Buy_InApp,
    Buy_PG;

    E_TambourinePurchaseType() {}

    public static E_TambourinePurchaseType getValue(String p_Value) { return getValue(p_Value, Buy_InApp); }
    public int getIndex() { int Seek = 0; for(E_TambourinePurchaseType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    /**
     * Any Throwable from valueOf is caught, so a mistyped name like "Buy_pg" silently becomes the
     * default.
     */
    public static E_TambourinePurchaseType getValue(String p_Value, E_TambourinePurchaseType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
