/*
 * Maps badge category names to constants, defaulting to Battle_Sing_Artist when parsing fails.
 * Also exposes each constant's position in declaration order.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_BadgeType {
    Battle_Sing_Artist,
    Battle_Gift,
    Reward_Sing_Genre,
    Reward_UploadPosting,
    Reward_DuetHost,
    Reward_DuetGuest,
    Reward_Follower,
    Reward_Visitor;

    public static E_BadgeType getValue(String strValue) {
        return getValue(strValue, Battle_Sing_Artist);
    }

    public static E_BadgeType getValue(String strValue, E_BadgeType eDefault) {
        E_BadgeType eType = eDefault;

        try {
            eType = E_BadgeType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    /**
     * Returns the position found by scanning values(). For example, Reward_DuetHost is declared
     * fifth and returns 4. Inserting a constant earlier in the list shifts every later index.
     */
    public int getIndex() {
        for (int i = 0; i < E_BadgeType.values().length; i++) {
            if (this.equals(E_BadgeType.values()[i])) {
                return i;
            }
        }
        return -1;
    }

}
