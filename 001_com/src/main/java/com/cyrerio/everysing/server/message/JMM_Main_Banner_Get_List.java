/*
 * Reply-only list of main banners; the constructor sets the inherited List_Call_ListMaxCount to
 * 30.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNMainBanner;

public class JMM_Main_Banner_Get_List extends JMM____Common {

	public JMVector<SNMainBanner> Reply_List_MainBanners = new JMVector<>(SNMainBanner.class);

	public JMM_Main_Banner_Get_List() {
		List_Call_ListMaxCount = 30;
	}
}
