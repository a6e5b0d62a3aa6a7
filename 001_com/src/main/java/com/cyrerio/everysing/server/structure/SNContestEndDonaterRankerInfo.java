/*
 * Records one donor's standing at contest end: total donated, date of first donation, rank, prize
 * cash and prize amount with a percentage, a memo, an insert date and a review status that starts
 * as Approval.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_Contest_Donate_TargetStatus;

public class SNContestEndDonaterRankerInfo extends JMStructure
{

    public long mContestUUID                                 = 0;
    public long mUserUUID                                    = 0;
    public long mDonateTotalAmount                           = 0;

    
    /**
     * mPrizeCash and mPrizeAmount are two separate long values, and nothing in this class derives
     * one from the other.
     */
    public long mPrizeCash                                   = 0;
    public long mPrizeAmount                                 = 0;
    public JMDate mDateTime_FirstDonated                     = new JMDate();
    
    public int   mRank                                       = 0;
    public int   mPrize_Percentage                           = 0;
    public String mMemo                                      = "";
    public JMDate mDateTime_Insert                           = new JMDate();
    public E_Contest_Donate_TargetStatus mContest_Donate_TargetStatus = E_Contest_Donate_TargetStatus.Approval;

}
