/*
 * Turns a name into the single constant Banner_VIP_1hour, falling back to a default when parsing
 * fails, and reports a constant's declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_AdType {
    Banner_VIP_1hour;

    public static E_AdType getValue(String strValue) {
        return getValue(strValue, Banner_VIP_1hour);
    }

    /**
     * valueOf throws on null or an unmatched name, and the empty catch returns eDefault silently.
     * Through the one-argument overload, every input therefore yields Banner_VIP_1hour.
     */
    public static E_AdType getValue(String strValue, E_AdType eDefault) {
        E_AdType eType = eDefault;

        try {
            eType = E_AdType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_AdType.values().length; i++) {
            if (this.equals(E_AdType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
