/*
 * Parses Solo, Duet or Part from text with a fallback to Solo, and maps each constant to its
 * declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_DuetType {
    Solo,
    Duet,
    Part;

    public static E_DuetType getValue(String strValue) {
        return getValue(strValue, Solo);
    }

    /**
     * "Part" parses here, unlike in E_DuetMode. Any name outside the three constants, or null, is
     * swallowed and yields eDefault.
     */
    public static E_DuetType getValue(String strValue, E_DuetType eDefault) {
        E_DuetType eType = eDefault;
        try {
            eType = E_DuetType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_DuetType.values().length; i++) {
            if (this.equals(E_DuetType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
