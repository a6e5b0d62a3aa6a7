/*
 * Message whose only field is the reply date, initialized with JMDate(0L).
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_User_Song_RecentSung_Get extends JMM____Common
{
    public JMDate Reply_RecentSungDate = new JMDate(0L);
}
