/*
 * Takes a target contest UUID and replies with SNContestRecommendPosting entries.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContestRecommendPosting;

public class JMM_Contest_RecommendPosting_Get_List extends JMM____Common {

    /**
     * 15 is the second smallest count set in these messages, after the donation list's 10.
     */
    public JMM_Contest_RecommendPosting_Get_List() {
        List_Call_ListMaxCount = 15;
    }

    public long Call_Target_ContestUUID = 0L;

    public JMVector<SNContestRecommendPosting> Reply_List_ContestRecommendPosting = new JMVector<>(SNContestRecommendPosting.class);
}
