/*
 * Parses a Y or N flag for whether a download file is free, with a fallback to Y, and returns the
 * flag's declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_DownloadFile_IsFree_YN {
    Y,
    N;

    public static E_DownloadFile_IsFree_YN getValue(String strValue) {
        return getValue(strValue, Y);
    }

    /**
     * Lowercase, blank or null input makes valueOf throw. The empty catch keeps eDefault, so
     * unparseable text reads as Y via the one-argument overload.
     */
    public static E_DownloadFile_IsFree_YN getValue(String strValue, E_DownloadFile_IsFree_YN eDefault) {
        E_DownloadFile_IsFree_YN eType = eDefault;
        try {
            eType = E_DownloadFile_IsFree_YN.valueOf(strValue);
        } catch (Throwable ex) {
        }
        return eType;
    }

    /**
     * Declaration order gives Y 0 and N 1.
     */
    public int getIndex() {
        for (int i = 0; i < E_DownloadFile_IsFree_YN.values().length; i++) {
            if (this.equals(E_DownloadFile_IsFree_YN.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
