/*
 * Takes a contest UUID and a Call_Thumbnail_HighResolution flag, and replies with SNUserPosting
 * entries.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Contest_UsePosting_Rank_Feed_Get_List extends JMM____Common {

    /**
     * Sets the inherited field to 20 after the superclass constructor runs.
     */
    public JMM_Contest_UsePosting_Rank_Feed_Get_List() {
        List_Call_ListMaxCount = 20;
    }

    public long Call_ContestUUID = 0L;

    public boolean Call_Thumbnail_HighResolution = false;

    public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<>(SNUserPosting.class);
}
