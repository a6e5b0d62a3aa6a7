/*
 * Message extending JMM____Common where a club identifier and a last time go in, and a last time
 * and an SNClubHistory vector come out; the constructor sets List_Call_ListMaxCount to 30.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNClubHistory;

public class JMM_Club_History_Get_List extends JMM____Common {

	public JMM_Club_History_Get_List() {
		
		List_Call_ListMaxCount = 30;
	}
	
	public long Call_ClubUUID = 0;
	/**
	 * Call_LastTime and Reply_LastTime are both long and both start at 0.
	 */
	public long Call_LastTime = 0;
	
	public long Reply_LastTime = 0;;
	public JMVector<SNClubHistory> Reply_List_History = new JMVector<SNClubHistory>(SNClubHistory.class);
}
