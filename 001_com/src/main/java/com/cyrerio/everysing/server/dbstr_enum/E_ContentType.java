/*
 * Parses content category names into constants, defaulting to SingWithStar, and gives each
 * constant's declaration position. Parse failures are passed to JMLog.ex.
 */
package com.cyrerio.everysing.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_ContentType {
    SingWithStar,
    Song,
    Promotion,
    Club,
    Magazine,
    Theme,
    Event;

    public static E_ContentType getValue(String strValue) {
        return getValue(strValue, SingWithStar);
    }

    /**
     * When valueOf throws on null or an unmatched name, the exception goes to JMLog.ex and
     * eDefault is returned in its place.
     */
    public static E_ContentType getValue(String strValue, E_ContentType eDefault) {
        E_ContentType eType = eDefault;

        try {
            eType = E_ContentType.valueOf(strValue);
        } catch (Throwable ex) {
            JMLog.ex(ex);
        }

        return eType;
    }

    /**
     * Scans values() for this constant: SingWithStar is 0 and Event, the seventh constant, is 6.
     */
    public int getIndex() {
        for (int i = 0; i < E_ContentType.values().length; i++) {
            if (this.equals(E_ContentType.values()[i])) {
                return i;
            }
        }

        return -1;
    }

}
