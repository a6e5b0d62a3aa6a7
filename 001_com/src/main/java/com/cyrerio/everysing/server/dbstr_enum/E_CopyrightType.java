package com.cyrerio.everysing.server.dbstr_enum;

public enum E_CopyrightType {
    Copyright,
    Etc;

    public static E_CopyrightType getValue(String strValue) {
        return getValue(strValue, Copyright);
    }

    /**
     * Null or unmatched text is caught silently, leaving eDefault.
     */
    public static E_CopyrightType getValue(String strValue, E_CopyrightType eDefault) {
        E_CopyrightType eType = eDefault;
        try {
            eType = E_CopyrightType.valueOf(strValue);
        } catch (Throwable ex) {
        }
        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_CopyrightType.values().length; i++) {
            if (this.equals(E_CopyrightType.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
