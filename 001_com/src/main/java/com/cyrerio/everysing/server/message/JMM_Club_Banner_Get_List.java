/*
 * Message extending JMM____Common with no request fields of its own that returns an SNClubBanner
 * vector; the constructor sets the inherited List_Call_ListMaxCount to 3.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNClubBanner;

public class JMM_Club_Banner_Get_List extends JMM____Common {

	public JMM_Club_Banner_Get_List() {
		
		List_Call_ListMaxCount = 3;
	}
	
	public JMVector<SNClubBanner> Reply_List_ClubBanners = new JMVector<>(SNClubBanner.class);
}
