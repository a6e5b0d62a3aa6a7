/*
 * Message extending JMM____Common that takes a user identifier and returns an SNClub, an
 * SNClubJoinRequest and a reputation flag that starts false.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

public class JMM_Club_Check_Join extends JMM____Common {

	public long Call_UserUUID = 0;
	
	public SNClub Reply_Club = new SNClub();
	public SNClubJoinRequest Reply_Club_JoinRequest = new SNClubJoinRequest();
	
	public boolean Reply_ClubJoin_Reputation = false;
}
