/*
 * Carries one ranking entry for a user's posting in a contest: the user and posting, aggregation
 * index, rank, score, rank change, a date and a new-entry flag.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

/***
 * 돌풍랭킹 구조체
 */
public class SNSuddenRank extends JMStructure
{

	public SNUser mUser = new SNUser();
	public SNUserPosting mUserPosting = new SNUserPosting();

	public int mAggregationIndex = 0;
	public long mContestUUID = 0;
	public long mUserPostingUUID = 0;
	public int mRank = 0;
	public long mRank_Score = 0;
	public int mRank_Variation = 0;
	public JMDate mDateTime_Total = new JMDate();
	public boolean mIsNewRank = false;

	public SNSuddenRank() {}
}
