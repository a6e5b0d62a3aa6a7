/*
 * Message extending JMM____Common that takes a club identifier and a JMDate last-read time and
 * returns an SNClubMember vector; the constructor sets List_Call_ListMaxCount to 30.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNClubMember;

public class JMM_Club_Member_Get_List extends JMM____Common {
	
	public JMM_Club_Member_Get_List() {
		
		List_Call_ListMaxCount = 30;
	}

	public long Call_ClubUUID = 0;
	/**
	 * Built from 0, with a fresh JMDate for each message instance.
	 */
	public JMDate Call_LastReadTime = new JMDate(0);
	
	public JMVector<SNClubMember> Reply_List_ClubMembers = new JMVector<>(SNClubMember.class);
	
}
