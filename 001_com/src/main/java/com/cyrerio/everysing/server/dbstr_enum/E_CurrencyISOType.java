/*
 * Parses the currency codes KRW or USD from text, defaulting to KRW, and maps a code to its
 * declaration index. Parse failures are passed to JMLog.ex.
 */
package com.cyrerio.everysing.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_CurrencyISOType {
    KRW,
    USD;

    public static E_CurrencyISOType getValue(String strValue) {
        return getValue(strValue, KRW);
    }

    /**
     * Case matters, so "usd" throws. The exception is handed to JMLog.ex, and eDefault is
     * returned, which is KRW via the one-argument overload.
     */
    public static E_CurrencyISOType getValue(String strValue, E_CurrencyISOType eDefault) {
        E_CurrencyISOType eType = eDefault;

        try {
            eType = E_CurrencyISOType.valueOf(strValue);
        } catch (Throwable ex) {
            JMLog.ex(ex);
        }

        return eType;
    }

    /**
     * Declaration order gives KRW 0 and USD 1.
     */
    public int getIndex() {
        for (int i = 0; i < E_CurrencyISOType.values().length; i++) {
            if (this.equals(E_CurrencyISOType.values()[i])) {
                return i;
            }
        }

        return -1;
    }

}
