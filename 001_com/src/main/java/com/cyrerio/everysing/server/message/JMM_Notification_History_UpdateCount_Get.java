/*
 * Asks whether anything new exists since Call_LastReadTime, which defaults to a new JMDate. The
 * reply is a single flag.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_Notification_History_UpdateCount_Get extends JMM____Common {

    public JMDate Call_LastReadTime = new JMDate();                                                 // 보낸 시간
    public boolean Reply_IsNewExist = false;                                                        // 새 소식 여부

}
