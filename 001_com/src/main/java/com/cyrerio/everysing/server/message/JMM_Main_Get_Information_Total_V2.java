/*
 * Second version of the main screen bundle. It sends the same user UUID, time zone and IsFirst
 * flag, and replaces the first version's event banners and promotions with one main banner and
 * sectioned lists. The sections are contents, recommended songs and postings, EverySing stars, hot
 * clubs and magazines. Section titles and per-country flags for contest, tambourine, service and
 * sales come back as well.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNAdSing;
import com.cyrerio.everysing.server.structure.SNAppUpdate;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNEvent;
import com.cyrerio.everysing.server.structure.SNMagazine;
import com.cyrerio.everysing.server.structure.SNMainBanner;
import com.cyrerio.everysing.server.structure.SNMainContent;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserGuide;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Main_Get_Information_Total_V2 extends JMM____Common
{

	@Deprecated
	public boolean Call_IsQATestDevice = false;
	public boolean Call_IsFirst = false;

	public long Call_UserUUID = 0;

	// 클라이언트 timezone
	public int Call_TimeZone  = -100;


	public JMVector<SNAppUpdate> Reply_List_AppUpdates = new JMVector<SNAppUpdate>(SNAppUpdate.class);

	/**
	 * Two user guides are returned side by side, one named New and one named Update, each starting
	 * as an empty SNUserGuide.
	 */
	public SNUserGuide Reply_UserGuide_New = new SNUserGuide();
	public SNUserGuide Reply_UserGuide_Update  = new SNUserGuide();

	public SNUser Reply_User = new SNUser();
	public boolean Reply_IsInactive = false;

	public JMVector<SNEvent> Reply_List_EventPopups = new JMVector<SNEvent>(SNEvent.class);
		
	/**
	 * Keys and values are separate vectors, as in the first version; any code that reads them by
	 * index relies on both being filled in the same order.
	 */
	public JMVector<String> Reply_AppInitialKeys = new JMVector<String>(String.class);
	public JMVector<String> Reply_AppInitialValues = new JMVector<String>(String.class);
	public SNAdSing Reply_AdSing = new SNAdSing();

	/**
	 * A single banner object, where the first version returns lists of event banners and
	 * promotions.
	 */
	public SNMainBanner Reply_MainBanner = new SNMainBanner();

	//	Content섹션
	public JMVector<SNMainContent> Reply_List_MainContents = new JMVector<SNMainContent>(SNMainContent.class);

	//	음악을 추천해드릴게요
	public JMVector<SNSong> Reply_List_Songs_Recommended = new JMVector<SNSong>(SNSong.class);
	
	//	게시물을 추천해드릴게요
	public JMVector<SNUserPosting> Reply_List_UserPostings_Recommended = new JMVector<SNUserPosting>(SNUserPosting.class);
	
	//	에브리싱스타 섹션
	public JMVector<SNUser> Reply_List_EverysingStar = new JMVector<SNUser>(SNUser.class);

	/**
	 * Hot clubs list; unlike the other sections, it has no heading comment.
	 */
	public JMVector<SNClub> Reply_List_Clubs_Hot = new JMVector<SNClub>(SNClub.class);

	//	매거진 섹션
	public JMVector<SNMagazine> Reply_List_Magazines = new JMVector<SNMagazine>(SNMagazine.class);

	//	추천 게시물 섹션 제목
	public String	Reply_Title_RecommendedPosting = "";

	//	추천 음악 섹션 제목
	public String	Reply_Title_RecommendedSong = "";

	//	국가별 콘테스트 국가 여부
	public boolean	Reply_IsContestCountry = false;

	//	국가별 탬버린 이벤트 국가 여부
	public boolean	Reply_IsTambourineCountry = false;


	//	해당 국가 서비스 여부
	public boolean	Reply_IsServiceCountry = false;

    //	해당 국가에서 판매 여부 판별
    public boolean	Reply_IsSellableCountry = false;

	/**
	 * Sets the inherited List_Call_ListMaxCount to 40, the same value as the first version, even
	 * though this reply holds several separate lists.
	 */
	public JMM_Main_Get_Information_Total_V2()
	{
		List_Call_ListMaxCount = 40;
	}
}
