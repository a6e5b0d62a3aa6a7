/*
 * Message extending JMM____Common that takes a club and a user identifier and returns four objects
 * in one reply: two SNClub values, an SNClubJoinRequest and an SNClubTalk notice.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;
import com.cyrerio.everysing.server.structure.SNClubTalk;

public class JMM_Club_Get_Total extends JMM____Common {

	public long Call_ClubUUID = 0;
	public long Call_UserUUID = 0;
	
	/**
	 * Reply_Club and Reply_Club_Joined share the SNClub type, but each is its own pre-built
	 * instance.
	 */
	public SNClub Reply_Club = new SNClub();
	public SNClub Reply_Club_Joined = new SNClub();
	public SNClubJoinRequest Reply_Club_JoinRequest = new SNClubJoinRequest();
	public SNClubTalk Reply_Notice = new SNClubTalk();
}
