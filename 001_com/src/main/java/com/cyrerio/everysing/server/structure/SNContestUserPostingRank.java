/*
 * Describes a user posting's place in a contest ranking: the embedded posting, rank, amount,
 * score, rank variation, a total date, new-rank and top flags, and a prize. Rank, amount, score
 * and variation are int values, while the prize is a long.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNContestUserPostingRank extends JMStructure
{
    public long mContestUUID                                 = 0 ;
    public SNUserPosting mUserPosting                        = new SNUserPosting();
    public int   mRank                                       = 0;
    public int   mAmount                                     = 0;
    public int   mRankScore                                  = 0;
    public int   mRankVariation                              = 0;
    public JMDate mDateTime_Total                            = new JMDate();
    public boolean   mIsNewRank                              = false;
    public long mPrize                                       = 0;
    public boolean mIsTop                                    = false;
}
