/*
 * Message extending JMM____Common with a club and a user identifier, both 0 by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_LeaderDelegate extends JMM____Common {

	public long Call_ClubUUID = 0;
	public long Call_UserUUID = 0;
}
