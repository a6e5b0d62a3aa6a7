/*
 * Parses a user role name into User, Star, FantasticDuo, Promotion or Admin, falling back to User,
 * so a malformed value yields index 0.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_UserStarType {
    User,
    Star,
    FantasticDuo,
    Promotion,
    Admin;

    E_UserStarType() {}

    public static E_UserStarType getValue(String p_Value) { return getValue(p_Value, User); }
    public int getIndex() { int Seek = 0; for(E_UserStarType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_UserStarType getValue(String p_Value, E_UserStarType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
