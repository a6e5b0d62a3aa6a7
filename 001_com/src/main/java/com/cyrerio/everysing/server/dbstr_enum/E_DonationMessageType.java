/*
 * Parses Donate or Thanks message kinds from text with a fallback, and returns each constant's
 * declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_DonationMessageType {
    Donate,
    Thanks;

    public static E_DonationMessageType getValue(String strValue) {
        return getValue(strValue, E_DonationMessageType.Donate);
    }

    /**
     * Null or an unknown name makes valueOf throw. The catch ignores it and eDefault is returned,
     * which is Donate through the one-argument overload.
     */
    public static E_DonationMessageType getValue(String strValue, E_DonationMessageType eDefault) {
        E_DonationMessageType eType = eDefault;

        try {
            eType = E_DonationMessageType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    /**
     * Scans values() for this constant, giving Donate 0 and Thanks 1, the same as ordinal().
     */
    public int getIndex() {
        for (int i = 0; i < E_DonationMessageType.values().length; i++) {
            if (this.equals(E_DonationMessageType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
