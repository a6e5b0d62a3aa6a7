/*
 * Parses a coin history entry kind, Use or Charge, with a fallback, and converts a constant to its
 * declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_CoinHistoryType {
    Use,
    Charge;

    public static E_CoinHistoryType getValue(String strValue) {
        return getValue(strValue, Use);
    }

    public static E_CoinHistoryType getValue(String strValue, E_CoinHistoryType eDefault) {
        E_CoinHistoryType eType = eDefault;

        try {
            eType = E_CoinHistoryType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    /**
     * Returns the first matching position in values(): Use 0, Charge 1. The -1 line is never
     * reached by a constant.
     */
    public int getIndex() {
        for (int i = 0; i < E_CoinHistoryType.values().length; i++) {
            if (this.equals(E_CoinHistoryType.values()[i])) {
                return i;
            }
        }

        return -1;
    }
}
