/*
 * Reports a click on one notification history entry, given by its UUID string and its history
 * type.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.E_NotificationHistoryType;

public class JMM_Notification_History_Click extends JMM____Common {

    public String Call_HistoryUUID = "";    // 클릭한것
    /**
     * Defaults to Posting_Like when the caller sets no type.
     */
    public E_NotificationHistoryType Call_NotificationHistoryType = E_NotificationHistoryType.Posting_Like;

}
