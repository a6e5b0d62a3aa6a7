/*
 * Reply-only list of main contents; the constructor sets the inherited List_Call_ListMaxCount to
 * 10.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNMainContent;

public class JMM_Main_Content_Get_List extends JMM____Common {

	public JMVector<SNMainContent> Reply_List_MainContents = new JMVector<>(SNMainContent.class);

	public JMM_Main_Content_Get_List() {
		List_Call_ListMaxCount = 10;
	}
}
