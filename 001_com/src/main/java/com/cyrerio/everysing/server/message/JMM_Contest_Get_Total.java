/*
 * Combined reply for one contest: a single contest UUID goes in, and the reply gathers the
 * SNContest, prize data, posting, donation and ranking lists, guide text, active menus and
 * banners. Every vector is built with its element class and every object field is constructed, so
 * a handler can fill any subset and leave the rest at defaults rather than null. Several parts
 * mirror smaller messages, such as the guide fields of JMM_Contest_Guide_Get and the
 * SNContestMenuManager list of JMM_Contest_Menu_List_Get.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestMenuManager;
import com.cyrerio.everysing.server.structure.SNContestRecommendPosting;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNSuddenRank;
import com.cyrerio.everysing.server.structure.SNUserDonation;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Contest_Get_Total extends JMM____Common {

	public long Call_ContestUUID = 0L;

	public SNContest Reply_Contest = new SNContest();
	public boolean Reply_IsAppliable = false;
	/**
	 * The prize is a long starting at 0L, while Reply_Prize_Variation below is an int starting at
	 * 0.
	 */
	public long Reply_Prize = 0L;

	public JMVector<SNUserPosting> Reply_RecentUserPosting_List = new JMVector<>(SNUserPosting.class);
	public JMVector<SNContestRecommendPosting> Reply_ContestRecommendPosting_List = new JMVector<>(SNContestRecommendPosting.class);
	/**
	 * Held apart from Reply_ContestDonation_List, although both carry SNUserDonation entries.
	 */
	public JMVector<SNUserDonation> Reply_ContestDonation_menu_List = new JMVector<>(SNUserDonation.class);
	public JMVector<SNUserDonation> Reply_ContestDonation_List = new JMVector<>(SNUserDonation.class);

	public String Reply_Contest_Guide_Title = "";
	public String Reply_Contest_Guide_Description = "";

	public JMVector<SNContestUserPostingRank> Reply_TotalRankingUserPosting_List = new JMVector<>(SNContestUserPostingRank.class);
	public JMVector<SNContestUserPostingRank> Reply_DailyRankingUserPosting_List = new JMVector<>(SNContestUserPostingRank.class);
	public JMVector<SNSuddenRank> Reply_Sudden_Rank_List = new JMVector<SNSuddenRank>(SNSuddenRank.class);
	//활성화되어있는 메뉴
	public JMVector<SNContestMenuManager> Reply_Available_Menu_List = new JMVector<SNContestMenuManager>(SNContestMenuManager.class);
	public boolean Reply_IsContest_Song_Exist = false;
	//현재 상금이 변경되었는지 체크하는 변수.
	public int Reply_Prize_Variation = 0;

	/**
	 * Built with the no-argument JMDate constructor, unlike the JMDate(0L) defaults in
	 * JMM_Club_Unread_Get.
	 */
	public JMDate Reply_DateTime_Prize_Variation = new JMDate();

	//상금 변화 이펙트(숫자) 애니메이션 사용 유무
	public boolean Reply_IsBenefitMessageUse = true;
	/**
	 * Defaults to empty; Reply_IsBenefitMessageUse just above is the only Reply_ flag here that
	 * defaults to true.
	 */
	public String Reply_Benefit_Popup_Message = "";
	public SNBannerList Reply_ContestDetailBanners = new SNBannerList();
}
