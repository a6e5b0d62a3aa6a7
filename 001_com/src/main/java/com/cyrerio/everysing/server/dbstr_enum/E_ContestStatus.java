/*
 * Parses a contest status (Ing, End_1 or End_2) from text, defaulting to Ing, and maps each status
 * to its declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ContestStatus {
    Ing,
    End_1,
    End_2;

    public static E_ContestStatus getValue(String strValue) {
        return getValue(strValue, Ing);
    }

    /**
     * The name must match including the underscore and digit, so "End1" fails. The exception is
     * swallowed and eDefault is returned.
     */
    public static E_ContestStatus getValue(String strValue, E_ContestStatus eDefault) {
        E_ContestStatus eStatus = eDefault;

        try {
            eStatus = E_ContestStatus.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eStatus;
    }

    public int getIndex() {
        for (int i = 0; i < E_ContestStatus.values().length; i++) {
            if (this.equals(E_ContestStatus.values()[i])) {
                return i;
            }
        }

        return -1;
    }
}
