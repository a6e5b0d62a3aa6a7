/*
 * Message extending JMM____Common that sends a Call_IsPopular flag and a club identifier and
 * returns an SNSong vector; the constructor sets the inherited List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;

public class JMM_Club_SongUpload_Get_List extends JMM____Common {

	public JMM_Club_SongUpload_Get_List() {
		
		List_Call_ListMaxCount = 20;
	}
	
	public boolean Call_IsPopular = false;
	public long Call_ClubUUID = 0;
	
	public JMVector<SNSong> Reply_List_Songs = new JMVector<>(SNSong.class);
}
