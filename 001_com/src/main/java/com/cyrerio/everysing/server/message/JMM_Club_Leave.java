/*
 * Message with a club identifier, a target user, a description and a Call_IsForce flag that starts
 * false.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Leave extends JMM____Common {

	public long Call_ClubUUID = 0;
	public long Call_Target_UserUUID = 0;
	public String Call_Description = "";
	
	public boolean Call_IsForce = false;
}
