/*
 * Parses the ten club point history categories from text, falling back to PostingUpload. Also maps
 * a category to its declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ClubPointHistoryType {
    PostingUpload,
    Sing,
    Gift,
    VisitorCount,
    TalkTalk,
    LikeCount,
    Login,
    Spam,
    ReportedPosting,
    ReportedComment;

    public static E_ClubPointHistoryType getValue(String strValue) {
        return getValue(strValue, PostingUpload);
    }

    /**
     * The name must match a constant exactly. A mismatch such as "Reported_Comment" is caught
     * silently and yields eDefault.
     */
    public static E_ClubPointHistoryType getValue(String strValue, E_ClubPointHistoryType eDefault) {
        E_ClubPointHistoryType eType = eDefault;
        try {
            eType = E_ClubPointHistoryType.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eType;
    }

    /**
     * Scans values() for this constant, so the first constant, PostingUpload, returns 0 and the
     * last of the ten, ReportedComment, returns 9.
     */
    public int getIndex() {
        for (int i = 0; i < E_ClubPointHistoryType.values().length; i++) {
            if (this.equals(E_ClubPointHistoryType.values()[i])) {
                return i;
            }
        }

        return -1;
    }


}
