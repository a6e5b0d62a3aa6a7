/*
 * Parses a theme category name into one of five constants, defaulting to Theme; getIndex returns
 * the position in declaration order, with PromotionSong at 4.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ThemeType {
    Theme,
    New,
    Recommend,
    SMSongs,
    PromotionSong;

    E_ThemeType() {}

    public static E_ThemeType getValue(String p_Value) { return getValue(p_Value, Theme); }
    public int getIndex() { int Seek = 0; for(E_ThemeType Value : values()) { if(this.equals(Value)) { return Seek; } Seek++; } return -1; }
    public static E_ThemeType getValue(String p_Value, E_ThemeType p_Default) { try { return valueOf(p_Value); } catch(Throwable Tx) { return p_Default; } }
}
