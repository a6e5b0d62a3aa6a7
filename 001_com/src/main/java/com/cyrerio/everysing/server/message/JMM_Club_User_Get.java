/*
 * Takes a user UUID and replies with an SNClub and an SNClubJoinRequest, each constructed up front
 * so neither starts null.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

public class JMM_Club_User_Get extends JMM____Common {

	public long Call_UserUUID = 0L;
	public SNClub Reply_Club = new SNClub();
	public SNClubJoinRequest Reply_Club_JoinRequest = new SNClubJoinRequest();
}
