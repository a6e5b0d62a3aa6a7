/*
 * Parses Approval or Reject for a donation target's status with a fallback, and converts a status
 * to its declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Contest_Donate_TargetStatus {
    Approval,
    Reject;

    public static E_Contest_Donate_TargetStatus getValue(String strValue) {
        return getValue(strValue, Approval);
    }

    /**
     * Null or unmatched text makes valueOf throw. The empty catch leaves eStatus at eDefault,
     * which the one-argument overload sets to Approval.
     */
    public static E_Contest_Donate_TargetStatus getValue(String strValue, E_Contest_Donate_TargetStatus eDefault) {
        E_Contest_Donate_TargetStatus eStatus = eDefault;

        try {
            eStatus = E_Contest_Donate_TargetStatus.valueOf(strValue);
        } catch (Throwable ex) {
        }

        return eStatus;
    }

    /**
     * Returns the position found in values(): Approval 0, Reject 1. This matches ordinal() for
     * every constant.
     */
    public int getIndex() {
        for (int i = 0; i < E_Contest_Donate_TargetStatus.values().length; i++) {
            if (this.equals(E_Contest_Donate_TargetStatus.values()[i])) {
                return i;
            }
        }

        return -1;
    }
}
