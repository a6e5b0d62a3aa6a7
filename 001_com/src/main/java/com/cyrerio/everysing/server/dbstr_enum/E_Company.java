/*
 * Parses the single constant Amazon from text with a fallback, and returns its declaration index,
 * 0.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Company {
    Amazon;

    public static E_Company getValue(String strValue) {
        return getValue(strValue, Amazon);
    }

    /**
     * With one constant and the one-argument overload's default also Amazon, every input yields
     * Amazon. Only the two-argument form can return something else, namely eDefault.
     */
    public static E_Company getValue(String strValue, E_Company eDefault) {
        E_Company eType = eDefault;

        try {
            eType = E_Company.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_Company.values().length; i++) {
            if (this.equals(E_Company.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
