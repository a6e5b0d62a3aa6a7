/*
 * Parses stored text into Collection, Song or Artist, with a fallback when the text is not an
 * exact constant name. Also turns a constant back into its declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_AffiliateType {
    Collection,
    Song,
    Artist;

    public static E_AffiliateType getValue(String strValue) {
        return getValue(strValue, Collection);
    }

    public static E_AffiliateType getValue(String strValue, E_AffiliateType eDefault) {
        E_AffiliateType eType = eDefault;

        try {
            eType = E_AffiliateType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    /**
     * Scans values() until it meets this constant, so the result equals ordinal(): Collection 0,
     * Song 1, Artist 2. No constant reaches the -1 return.
     */
    public int getIndex() {
        for (int i = 0; i < E_AffiliateType.values().length; i++) {
            if (this.equals(E_AffiliateType.values()[i])) {
                return i;
            }
        }

        return -1;
    }
}
