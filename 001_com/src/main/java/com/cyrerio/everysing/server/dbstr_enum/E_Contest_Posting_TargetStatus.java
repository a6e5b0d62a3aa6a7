/*
 * Parses Approval or Ban for a posting target's status with a fallback, and converts a status to
 * its declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Contest_Posting_TargetStatus {
    Approval,
    Ban;

    public static E_Contest_Posting_TargetStatus getValue(String strValue) {
        return getValue(strValue, Approval);
    }

    /**
     * "Reject" is not a constant of this enum, so it makes valueOf throw and returns eDefault
     * rather than any rejection value.
     */
    public static E_Contest_Posting_TargetStatus getValue(String strValue, E_Contest_Posting_TargetStatus eDefault) {
        E_Contest_Posting_TargetStatus eStatus = eDefault;

        try {
            eStatus = E_Contest_Posting_TargetStatus.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eStatus;
    }

    /**
     * Scans values() for this constant, giving Approval 0 and Ban 1. No constant reaches the -1
     * return.
     */
    public int getIndex() {
        for (int i = 0; i < E_Contest_Posting_TargetStatus.values().length; i++) {
            if (this.equals(E_Contest_Posting_TargetStatus.values()[i])) {
                return i;
            }
        }

        return -1;
    }
}
