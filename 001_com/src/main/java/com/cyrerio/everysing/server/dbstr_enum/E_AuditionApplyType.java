/*
 * Parses text into the single constant Song, returning a default on failure, and gives each
 * constant's declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_AuditionApplyType {
    Song;

    public static E_AuditionApplyType getValue(String strValue) {
        return getValue(strValue, Song);
    }

    /**
     * The name must match exactly, so "song" or null makes valueOf throw. The catch then leaves
     * eType at eDefault, which the one-argument overload sets to Song.
     */
    public static E_AuditionApplyType getValue(String strValue, E_AuditionApplyType eDefault) {
        E_AuditionApplyType eType = eDefault;

        try {
            eType = E_AuditionApplyType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_AuditionApplyType.values().length; i++) {
            if (this.equals(E_AuditionApplyType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
