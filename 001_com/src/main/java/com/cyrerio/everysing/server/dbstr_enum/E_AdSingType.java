/*
 * Converts stored text to the Sing or Duet constant and converts a constant back to its
 * declaration position. getValue matches the exact, case-sensitive name and falls back to a
 * default; getIndex returns the position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_AdSingType {
    Sing,
    Duet;

    public static E_AdSingType getValue(String strValue) {
        return getValue(strValue, Sing);
    }

    /**
     * When valueOf throws on null or an unknown name, the exception is passed to JMLog.ex and
     * eDefault comes back unchanged, so getValue("duet") yields Sing.
     */
    public static E_AdSingType getValue(String strValue, E_AdSingType eDefault) {
        E_AdSingType eType = eDefault;

        try {
            eType = E_AdSingType.valueOf(strValue);
        } catch (Throwable ex) {
            JMLog.ex(ex);
        }

        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_AdSingType.values().length; i++) {
            if (this.equals(E_AdSingType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
