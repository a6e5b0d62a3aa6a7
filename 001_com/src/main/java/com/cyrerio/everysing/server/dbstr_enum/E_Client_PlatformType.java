/*
 * Turns a client platform name into a constant, falling back to a default on failure. Also reports
 * each constant's declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Client_PlatformType {
    Android,
    iOS,
    WebBrowser,
    ChromeCast;

    public static E_Client_PlatformType getValue(String strValue) {
        return getValue(strValue, Android);
    }

    /**
     * Matching is exact and case-sensitive, so "ios" fails where "iOS" succeeds. The failure is
     * swallowed and eDefault is returned, which is Android through the one-argument overload.
     */
    public static E_Client_PlatformType getValue(String strValue, E_Client_PlatformType eDefault) {
        E_Client_PlatformType eType = eDefault;
        try {
            eType = E_Client_PlatformType.valueOf(strValue);
        } catch (Throwable ex) {
        }
        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_Client_PlatformType.values().length; i++) {
            if (this.equals(E_Client_PlatformType.values()[i])) {
                return i;
            }
        }

        return -1;
    }
}
