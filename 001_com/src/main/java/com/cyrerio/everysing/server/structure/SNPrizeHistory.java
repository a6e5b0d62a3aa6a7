/*
 * Records a contest prize for a user posting: contest ID and name, rank, amount, end and exchange
 * times, and an exchange type. Defaults are zeros, an empty name, fresh JMDate objects and the
 * Available exchange type; mAmount is a long while mRank is an int.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_ExchangeType;

public class SNPrizeHistory extends JMStructure
{
	public long              mUserPostingUUID;
	public JMDate            mDateTime_Exchange;
	public JMDate            mDateTime_End;
	public int               mRank;
	public String			 mContestName;
    public long              mAmount;
	public long              mContestUUID;
	public long				 mUserUUID;
	public E_ExchangeType    mExchangeType;
	
	public SNPrizeHistory()
	{
		mUserPostingUUID = 0;
		mDateTime_Exchange = new JMDate();
		mDateTime_End = new JMDate();
		mRank = 0;
		mContestName = "";
		mAmount = 0;
		mContestUUID = 0;
		mUserUUID = 0;
		mExchangeType = E_ExchangeType.Available;
	}
}
