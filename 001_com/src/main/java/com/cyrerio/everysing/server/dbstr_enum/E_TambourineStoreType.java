/*
 * Converts a store name to Google or Apple by exact match, defaulting to Google; getIndex gives 0
 * for Google and 1 for Apple.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_TambourineStoreType {
    Google,
    Apple,
    ;

    E_TambourineStoreType() {}

    public static E_TambourineStoreType getValue(String p_Value) { return getValue(p_Value, Google); }
    public int getIndex() { int Seek = 0; for(E_TambourineStoreType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_TambourineStoreType getValue(String p_Value, E_TambourineStoreType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
