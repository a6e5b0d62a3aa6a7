/*
 * Parses Solo or Duet as a mode from text, defaulting to Solo, and gives each constant's
 * declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_DuetMode {
    Solo,
    Duet;

    public static E_DuetMode getValue(String strValue) {
        return getValue(strValue, Solo);
    }

    /**
     * Matching is exact and case-sensitive. Failures are caught without logging and return
     * eDefault.
     */
    public static E_DuetMode getValue(String strValue, E_DuetMode eDefault) {
        E_DuetMode eType = eDefault;

        try {
            eType = E_DuetMode.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_DuetMode.values().length; i++) {
            if (this.equals(E_DuetMode.values()[i])) {
                return i;
            }
        }

        return -1;
    }
}
