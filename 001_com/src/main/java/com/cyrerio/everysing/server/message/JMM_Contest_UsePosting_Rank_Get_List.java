/*
 * Request and reply message for a contest's user-posting ranking: the caller fills the Call_
 * fields, and the reply carries the ranked postings and a posting count.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_Ranking_Type;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;

public class JMM_Contest_UsePosting_Rank_Get_List extends JMM____Common 
{
	public E_Ranking_Type Call_RankType = E_Ranking_Type.Total_Preview;
	public long Call_ContestUUID = 0;
	public JMVector<SNContestUserPostingRank> Reply_RankingUserPosting_List = new JMVector<>(SNContestUserPostingRank.class);
	public int Reply_Contest_UserPosting_Count = 0;
}
