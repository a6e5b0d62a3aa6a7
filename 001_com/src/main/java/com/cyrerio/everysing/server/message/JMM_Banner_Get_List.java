/*
 * Message extending JMM____Common that sends a banner type code and a contest identifier, both 0
 * by default, and returns an SNBannerList.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNBannerList;

public class JMM_Banner_Get_List extends JMM____Common {

	public int Call_BannerTypeCode = 0;
	public long Call_Op_ContestUUID = 0;
	
	public SNBannerList Reply_Banners = new SNBannerList();
	
}
