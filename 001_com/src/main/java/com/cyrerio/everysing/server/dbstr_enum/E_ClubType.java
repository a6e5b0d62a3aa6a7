/*
 * Parses the Public or Permission club type from text with a fallback, and maps each constant to
 * its declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ClubType {
    Public,
    Permission;

    public static E_ClubType getValue(String strValue) {
        return getValue(strValue, Public);
    }

    /**
     * An unmatched or null name leaves eType at eDefault, because the exception from valueOf is
     * caught and ignored.
     */
    public static E_ClubType getValue(String strValue, E_ClubType eDefault) {
        E_ClubType eType = eDefault;
        try {
            eType = E_ClubType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_ClubType.values().length; i++) {
            if (this.equals(E_ClubType.values()[i])) {
                return i;
            }
        }
        return -1;
    }

}
