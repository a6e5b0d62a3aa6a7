/*
 * Parses None or Youtube by exact name, defaulting to None; unlike the neighbouring enums, a
 * failed lookup is passed to JMLog.ex before the default is returned.
 */
package com.cyrerio.everysing.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserRecorded_ExternalType {
    None,
    Youtube;

    E_UserRecorded_ExternalType() {}

    public static E_UserRecorded_ExternalType getValue(String p_Value) { return getValue(p_Value, None); }
    public int getIndex() { int Seek = 0; for(E_UserRecorded_ExternalType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserRecorded_ExternalType getValue(String p_Value, E_UserRecorded_ExternalType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { JMLog.ex(Tx); return p_Default; } }
}
