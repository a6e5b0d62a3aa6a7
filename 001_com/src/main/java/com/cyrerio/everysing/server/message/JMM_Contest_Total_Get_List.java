/*
 * Contest overview keyed by a song UUID; the reply holds separate ongoing and ended SNContest
 * lists, guide text, two recent-contest strings and an SNBannerList.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNContest;

public class JMM_Contest_Total_Get_List extends JMM____Common {

	/**
	 * Sets the inherited List_Call_ListMaxCount to 20 after the superclass constructor runs.
	 */
	public JMM_Contest_Total_Get_List() {
        List_Call_ListMaxCount = 20;
    }
    
	public long Call_Op_SongUUID = 0L;
	
	@Deprecated
	public boolean Call_Op_EndContest = false;

	public JMVector<SNContest> Reply_List_Contests_Ing = new JMVector<>(SNContest.class);
	public JMVector<SNContest> Reply_List_Contests_End = new JMVector<>(SNContest.class);
	public String Reply_Contest_Guide_Title = "";
	public String Reply_Contest_Guide_Description = "";
	public String Reply_Recent_Open_ContestBanner = "";
	public String Reply_Recent_Open_Contest_Webview = "";
	public SNBannerList Reply_ContestBanners = new SNBannerList();
}
