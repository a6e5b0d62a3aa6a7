/*
 * Extended form of JMM_Contest_RecentUserPosting_Get_List that adds its own list count and a
 * Call_Thumbnail_HighResolution flag, which defaults to false.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Contest_RecentUserPosting_More_Get_List extends JMM____Common {

    /**
     * Sets 30 here, while the plain recent-posting message sets no value of its own.
     */
    public JMM_Contest_RecentUserPosting_More_Get_List() {
        List_Call_ListMaxCount = 30;
    }

    public long Call_ContestUUID = 0L;
    
    public boolean Call_Thumbnail_HighResolution = false;

    public JMVector<SNUserPosting> Reply_List_RecentUserPostings = new JMVector<SNUserPosting>(SNUserPosting.class);
}
