/*
 * Reply bundle for an ended contest: the SNContest, the total ranking, donations, an
 * SNLuckydrawGuide and four text fields for end titles and description. Unlike
 * JMM_Contest_Get_Total, it has no daily ranking, menu or prize fields. Every object field is
 * constructed up front, so none starts null.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNLuckydrawGuide;
import com.cyrerio.everysing.server.structure.SNUserDonation;

public class JMM_Contest_Get_Total_End extends JMM____Common {
    public long Call_ContestUUID = 0L;

    public SNContest Reply_Contest = new SNContest();
    public JMVector<SNContestUserPostingRank> Reply_TotalRankingUserPosting_List = new JMVector<>(SNContestUserPostingRank.class);
    public JMVector<SNUserDonation> Reply_ContestDonation_List = new JMVector<>(SNUserDonation.class);

    public SNLuckydrawGuide Reply_LuckyDrawGuide = new SNLuckydrawGuide();

    public String Reply_Contest_End_Title1 = "";
    public String Reply_Contest_End_Title2 = "";
    public String Reply_Contest_End_Description_Title = "";
    public String Reply_Contest_End_Description_Content = "";
}
