/*
 * Request and reply message for a contest's total user-posting ranking; it has the same fields as
 * the plain ranking list plus a flag asking for high-resolution thumbnails.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_Ranking_Type;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;

public class JMM_Contest_UsePosting_Rank_Get_Total_List extends JMM____Common 
{
	public long Call_ContestUUID = 0;
	public E_Ranking_Type Call_RankType = E_Ranking_Type.Total_Preview; 
	public boolean Call_Thumbnail_HighResolution = false;
	
	public JMVector<SNContestUserPostingRank> Reply_RankingUserPosting_List = new JMVector<>(SNContestUserPostingRank.class);
	/**
	 * The count is held apart from the list, and nothing in this class ties it to the list's size.
	 */
	public int Reply_Contest_UserPosting_Count = 0;
}
