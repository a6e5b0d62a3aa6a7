/*
 * Parses club point promotion kinds from text, falling back to DailyCount, and returns a
 * constant's declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ClubPointPromotionType {
    DailyCount,
    Sing,
    SelectSong,
    SelectArtist,
    PostingUpload,
    SelectPostingDuetJoin,
    TalkTalkCount,
    VisitorCount;

    public static E_ClubPointPromotionType getValue(String strValue) {
        return getValue(strValue, DailyCount);
    }

    /**
     * valueOf throws for null or unknown text, and the catch discards the exception. eType
     * therefore keeps eDefault, which is DailyCount via the one-argument overload.
     */
    public static E_ClubPointPromotionType getValue(String strValue, E_ClubPointPromotionType eDefault) {
        E_ClubPointPromotionType eType = eDefault;
        try {
            eType = E_ClubPointPromotionType.valueOf(strValue);
        } catch (Throwable ex) {
        }
        return eType;
    }

    /**
     * Position in declaration order: for example, Sing is 1 and VisitorCount, the eighth constant,
     * is 7.
     */
    public int getIndex() {
        for (int i = 0; i < E_ClubPointPromotionType.values().length; i++) {
            if (this.equals(E_ClubPointPromotionType.values()[i])) {
                return i;
            }
        }
        return -1;
    }

}
