/*
 * Parses one of five currency kinds, Coin, Point, KRW, USD or JPY, from text with a fallback to
 * Coin. Also returns each kind's declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_CurrencyType {
    Coin,
    Point,
    KRW,
    USD,
    JPY;

    public static E_CurrencyType getValue(String strValue) {
        return getValue(strValue, Coin);
    }

    /**
     * Any exception from valueOf is dropped, so bad text silently becomes eDefault.
     */
    public static E_CurrencyType getValue(String strValue, E_CurrencyType eDefault) {
        E_CurrencyType eType = eDefault;

        try {
            eType = E_CurrencyType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    /**
     * The index follows this enum's own order: KRW is 2 here, although it is 0 in
     * E_CurrencyISOType, and JPY is 4.
     */
    public int getIndex() {
        for (int i = 0; i < E_CurrencyType.values().length; i++) {
            if (this.equals(E_CurrencyType.values()[i])) {
                return i;
            }
        }

        return -1;
    }

}
