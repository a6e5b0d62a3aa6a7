/*
 * Parses a donation target kind, UserPosting or UserChannel, from text, defaulting to UserPosting.
 * Also gives each kind's declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Donation_Type {
    UserPosting,
    UserChannel;

    public static E_Donation_Type getValue(String strValue) {
        return getValue(strValue, UserPosting);
    }

    /**
     * An exact name match is required. For example, "userChannel" fails, the exception is
     * swallowed, and eDefault is returned.
     */
    public static E_Donation_Type getValue(String strValue, E_Donation_Type eDefault) {
        E_Donation_Type eType = eDefault;
        try {
            eType = E_Donation_Type.valueOf(strValue);
        } catch (Throwable ex) {
        }
        return eType;
    }

    public int getIndex() {
        for (int i = 0; i < E_Donation_Type.values().length; i++) {
            if (this.equals(E_Donation_Type.values()[i])) {
                return i;
            }
        }
        return -1;
    }
}
