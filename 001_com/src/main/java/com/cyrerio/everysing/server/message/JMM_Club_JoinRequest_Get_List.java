/*
 * Message extending JMM____Common that sends a club identifier and a waiting-only flag, false by
 * default, and returns an SNClubJoinRequest vector; the constructor sets List_Call_ListMaxCount to
 * 30.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

public class JMM_Club_JoinRequest_Get_List extends JMM____Common {

	public JMM_Club_JoinRequest_Get_List() {
		
		List_Call_ListMaxCount = 30;
	}

	public long Call_ClubUUID = 0;
	public boolean Call_IsWaitingOnly = false;
	
	public JMVector<SNClubJoinRequest> Reply_List_Requests = new JMVector<>(SNClubJoinRequest.class);
}
