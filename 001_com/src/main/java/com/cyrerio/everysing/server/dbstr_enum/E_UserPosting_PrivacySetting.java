/*
 * Parses a privacy level from its exact name, falling back to Private when the text is unknown or
 * null; Club is index 3, after Public.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserPosting_PrivacySetting {
    Private,
    Unlisted,
    Public,
    Club
    ;

    E_UserPosting_PrivacySetting() {}

    public static E_UserPosting_PrivacySetting getValue(String p_Value) { return getValue(p_Value, Private); }
    public int getIndex() { int Seek = 0; for(E_UserPosting_PrivacySetting Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserPosting_PrivacySetting getValue(String p_Value, E_UserPosting_PrivacySetting p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
