/*
 * Message extending JMM____Common with request, club and user identifiers, a description string,
 * and a Call_IsJoinRequest flag that starts true.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_JoinRequest extends JMM____Common {

	public long Call_RequestUUID = 0;
	public long Call_ClubUUID = 0;
	public long Call_UserUUID = 0;
	
	public String Call_RequestDescription = "";
	public boolean Call_IsJoinRequest = true;
	
}
