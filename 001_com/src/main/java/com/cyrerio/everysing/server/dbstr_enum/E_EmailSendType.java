/*
 * Parses an email send category from text, defaulting to S00_Normal, and gives each category's
 * declaration position. The numeric prefixes are part of the names and do not set the positions.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_EmailSendType {
    S00_Normal,
    S01_MemberJoin,
    S02_MemberRequestResetPassword,
    S03_MemberChangePassword,
    S04_Inquiry,
    S05_Audition,
    S06_EncodingServer,
    S07_ActiveVerification,
    S99_Development,
    S08_RequestNewSong,
    S09_ProtectorVerification;

    public static E_EmailSendType getValue(String strValue) {
        return getValue(strValue, S00_Normal);
    }

    /**
     * The full name, prefix included, must match exactly. Anything else, null included, is caught
     * silently and returns eDefault.
     */
    public static E_EmailSendType getValue(String strValue, E_EmailSendType eDefault) {
        E_EmailSendType eType = eDefault;
        try {
            eType = E_EmailSendType.valueOf(strValue);
        } catch (Throwable ex) {
        }
        return eType;
    }

    /**
     * The index follows declaration order, not the prefix number: S99_Development is 8,
     * S08_RequestNewSong is 9 and S09_ProtectorVerification is 10.
     */
    public int getIndex() {
        for (int i = 0; i < E_EmailSendType.values().length; i++) {
            if (this.equals(E_EmailSendType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
