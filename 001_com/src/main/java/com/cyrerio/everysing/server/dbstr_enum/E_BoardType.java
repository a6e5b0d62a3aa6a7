/*
 * Parses Notice, FAQ or Event from text, defaulting to Notice, and maps a constant to its
 * declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_BoardType {
    Notice,
    FAQ,
    Event;

    public static E_BoardType getValue(String strValue) {
        return getValue(strValue,Notice);
    }

    public static E_BoardType getValue(String strValue,E_BoardType eDefault) {
        E_BoardType eType = eDefault;
        try {
            eType = valueOf(strValue);
        }catch (Throwable ex) {}
        return eType;
    }

    /**
     * Always finds this constant in values(), so it gives Notice 0, FAQ 1, Event 2, the same as
     * ordinal().
     */
    public int getIndex() {
        for (int i = 0; i < E_BoardType.values().length; i++) {
            if (this.equals(E_BoardType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
