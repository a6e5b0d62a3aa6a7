/*
 * Parses an echo preset name into a constant, defaulting to None, and returns the preset's
 * position in declaration order.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_EchoType {
    None,
    Karaoke,
    Studio,
    Concert,
    Pop,
    Hiphop,
    Ballad;

    public static E_EchoType getValue(String strValue) {
        return getValue(strValue, None);
    }

    /**
     * valueOf throws on null or unmatched names such as "hiphop", and the catch returns eDefault
     * without logging.
     */
    public static E_EchoType getValue(String strValue, E_EchoType eDefault) {
        E_EchoType eType = eDefault;

        try {
            eType = E_EchoType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    /**
     * Scans values() for this constant: None is 0 and Ballad, the seventh constant, is 6.
     */
    public int getIndex() {
        for (int i = 0; i < E_EchoType.values().length; i++) {
            if (this.equals(E_EchoType.values()[i])) {
                return i;
            }
        }

        return -1;
    }
}
