/*
 * Carries one ranked entrant's result at contest end. It holds the posting's view, like and
 * donation totals, its rank score and donor count, then the rank, prize amount, percentage,
 * exchange state and review state. Every field is public with a default, so a new instance starts
 * with zero counts, fresh dates, exchange type Available and target status Approval until the
 * caller fills it in.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_Contest_Posting_TargetStatus;
import com.cyrerio.everysing.server.dbstr_enum.E_ExchangeType;

public class SNContestEndApplyRankerInfo extends JMStructure
{
  
    public long mContestUUID                                 = 0;
    public long mUserPostingUUID                             = 0;
    public long mUserUUID                                    = 0;
    public long mViewCount_Total                             = 0;
    public long mLikeCount_Total                             = 0;
    public long mDonationAmount_Total                        = 0;
    public long mRank_Score                                  = 0;    
    public long mDonationUser_Count                          = 0;
    
    public JMDate mDateTime_Apply                            = new JMDate();
 
    /**
     * From here on the fields describe the outcome for this entry rather than its contest
     * activity: its placing, amount, exchange and processing dates, and memo.
     */
    public int   mRank                                       = 0;
    public long mAmount                                      = 0;
    public E_ExchangeType mExchangeType                      = E_ExchangeType.Available; 
    public JMDate mDateTime_Exchange                         = new JMDate();
    public JMDate mDateTime_Process                          = new JMDate();
    public JMDate mDateTime_End                              = new JMDate();;
    public E_Contest_Posting_TargetStatus mContest_Posting_TargetStatus
                                                             = E_Contest_Posting_TargetStatus.Approval;
    public int   mPrize_Percentage                           = 0;
    public String mMemo                                      = "";
}
