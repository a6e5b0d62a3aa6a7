/*
 * Parses club banner kinds from text, defaulting to ClubChannel, and returns a constant's position
 * in declaration order.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ClubBannerType  {
    ClubChannel,
    ClubIntroduce,
    Song,
    Event;

    public static E_ClubBannerType getValue(String strValue) {
        return getValue(strValue,ClubChannel);
    }

    public static E_ClubBannerType getValue(String strValue,E_ClubBannerType eDefault) {
        E_ClubBannerType eType = eDefault;
        try {
            eType = valueOf(strValue);
        }catch (Throwable ex) {}
        return eType;
    }

    /**
     * Compares against each element of values() in turn. For example, Song is third and returns 2,
     * while Event returns 3.
     */
    public int getIndex() {
        for (int i = 0; i < E_ClubBannerType.values().length; i++) {
            if (this.equals(E_ClubBannerType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
