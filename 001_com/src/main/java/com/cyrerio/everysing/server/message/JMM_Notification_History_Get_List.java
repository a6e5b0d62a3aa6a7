/*
 * Paged request for notification history. The caller sends the last time value it holds and gets
 * back a page of entries plus a new last time value. The constructor sets the list size to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;

public class JMM_Notification_History_Get_List extends JMM____Common {

    public long Call_LastTime = 0;                                                                  // 마지막 시간값 : 처음일때는 0
    /**
     * Pass this value back as Call_LastTime on the next call to continue after the page just
     * received.
     */
    public long Reply_LastTime = 0;                                                                 // 응답온 결과의 마지막 시간값 : 처음일때는 0
    public JMVector<SNNotificationHistory> Reply_List_Notification_History = new JMVector<SNNotificationHistory>(SNNotificationHistory.class);     // 이력 리스트

    public JMM_Notification_History_Get_List() {
        this.List_Call_ListMaxCount = 20;
    }
}
