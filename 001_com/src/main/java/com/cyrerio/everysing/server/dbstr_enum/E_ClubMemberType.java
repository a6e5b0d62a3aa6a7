/*
 * Parses Leader or Member from text, defaulting to Leader, and reports each constant's declaration
 * position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ClubMemberType {

    Leader,
    Member;

    public static E_ClubMemberType getValue(String strValue) {
        return getValue(strValue, Leader);
    }

    /**
     * Any exception from valueOf, including the one thrown for null, is caught without logging,
     * and the caller's eDefault is returned.
     */
    public static E_ClubMemberType getValue(String strValue, E_ClubMemberType eDefault) {
        E_ClubMemberType eType = eDefault;
        try {
            eType = E_ClubMemberType.valueOf(strValue);
        } catch (Throwable ex) {
        }
        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_ClubMemberType.values().length; i++) {
            if (this.equals(E_ClubMemberType.values()[i])) {
                return i;
            }
        }
        return -1;
    }

}
