/*
 * Parses a join request state (Waiting, Accept, Reject or Cancel) from text with a fallback, and
 * maps each state to its declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ClubJoinRequestType {

    Waiting,
    Accept,
    Reject,
    Cancel;

    public static E_ClubJoinRequestType getValue(String strValue) {
        return getValue(strValue, Waiting);
    }

    /**
     * A null or unmatched name makes valueOf throw, and the empty catch keeps eDefault. So
     * "accepted" yields Waiting through the one-argument overload.
     */
    public static E_ClubJoinRequestType getValue(String strValue, E_ClubJoinRequestType eDefault) {
        E_ClubJoinRequestType eType = eDefault;
        try {
            eType = E_ClubJoinRequestType.valueOf(strValue);
        } catch (Throwable ex) {
        }
        return eType;
    }

    /**
     * The index follows declaration order: Waiting 0 through Cancel 3. Reordering the constants
     * changes these numbers.
     */
    public int getIndex() {
        for (int i = 0; i < E_ClubJoinRequestType.values().length; i++) {
            if (this.equals(E_ClubJoinRequestType.values()[i])) {
                return i;
            }
        }
        return -1;
    }

}
