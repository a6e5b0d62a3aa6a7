/*
 * Stores a contest's closing split for three prize groups: entrants, lucky draw and donors. Each
 * group has a double percentage paired with a long prize value, and all of them default to zero.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNContestEndInfo extends JMStructure
{
  
    public long mContestUUID                                 = 0;
    public double mApplyUser_Percentage                      = 0;
    public long mApplyUser_Prize                             = 0;
    public double mLuckydraw_Percentage                      = 0;
    public long mLuckydraw_CashPrize                         = 0; 
    public double mDonater_Percentage                        = 0;
    public long mDonater_CashPrize                           = 0;


}
