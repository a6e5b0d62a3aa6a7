/*
 * Takes a contest UUID and returns SNContestUserPostingRank entries; it has no constructor, so
 * List_Call_ListMaxCount keeps whatever JMM____Common sets.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;

public class JMM_Contest_End_UserPosting_Rank_Get_List extends JMM____Common {

    public long Call_ContestUUID = 0L;
    
    public JMVector<SNContestUserPostingRank> Reply_RankingUserPosting_List = new JMVector<>(SNContestUserPostingRank.class);
}
