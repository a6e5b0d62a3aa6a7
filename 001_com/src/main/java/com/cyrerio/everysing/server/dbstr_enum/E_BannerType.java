/*
 * Parses Main or SingWithStar from text with a fallback, and returns a constant's declaration
 * position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_BannerType {
    Main,
    SingWithStar;

    public static E_BannerType getValue(String strValue) {
        return getValue(strValue,Main);
    }

    /**
     * The unqualified valueOf is this enum's own static method. A near-miss such as "main" throws,
     * the exception is ignored, and eDefault is returned.
     */
    public static E_BannerType getValue(String strValue,E_BannerType eDefault) {
        E_BannerType eType = eDefault;
        try {
            eType = valueOf(strValue);
        }catch (Throwable ex) {}
        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_BannerType.values().length; i++) {
            if (this.equals(E_BannerType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
