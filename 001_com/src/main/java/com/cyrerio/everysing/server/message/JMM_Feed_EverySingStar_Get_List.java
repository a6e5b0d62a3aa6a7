/*
 * Reply-only list of user badges; the constructor sets the inherited List_Call_ListMaxCount to 10.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserBadge;

public class JMM_Feed_EverySingStar_Get_List extends JMM____Common {

	public JMVector<SNUserBadge> Reply_List_UserBadge = new JMVector<>(SNUserBadge.class);

	public JMM_Feed_EverySingStar_Get_List() {
		List_Call_ListMaxCount = 10;
	}
}
