package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

/**
 * Holds one user's entry in a donation ranking: the donor, amounts, previous and current rank with
 * their variation, the time of the total, and flags for new-rank and top placement.
 */
public class SNUserDonation extends JMStructure
{
	public SNUser 								mUser 										= new SNUser();
	public boolean								mIsFollow									= false;
	public int									mDonationAmount								= 0;
	public int									mPrizeAmount								= 0;
	public int									mRank										= 0;
	public int									mCurrentRank								= 0;
	public int									mRankVariation								= 0;
	public JMDate								mDateTime_Total								= new JMDate();
	public boolean								mIsNewRank									= false;
	public boolean								mIsTop										= false;
}
