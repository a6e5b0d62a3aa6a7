/*
 * Parses contest terms kinds from text, defaulting to O1_ContestTerms, and returns each constant's
 * declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ContestTermsType {
    O1_ContestTerms,
    O2_PrivacyTerms,
    O3_InfoTerms;

    public static E_ContestTermsType getValue(String strValue) {
        return getValue(strValue, O1_ContestTerms);
    }

    /**
     * The full constant name, prefix included, must match, so "ContestTerms" alone throws and
     * yields eDefault. The exception is dropped without logging.
     */
    public static E_ContestTermsType getValue(String strValue, E_ContestTermsType eDefault) {
        E_ContestTermsType eType = eDefault;
        try {
            eType = E_ContestTermsType.valueOf(strValue);
        } catch (Throwable ex) {
        }
        return eType;
    }

    /**
     * The prefix is part of the name only; the index comes from declaration order, so
     * O1_ContestTerms is 0 and O3_InfoTerms is 2.
     */
    public int getIndex() {
        for (int i = 0; i < E_ContestTermsType.values().length; i++) {
            if (this.equals(E_ContestTermsType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
