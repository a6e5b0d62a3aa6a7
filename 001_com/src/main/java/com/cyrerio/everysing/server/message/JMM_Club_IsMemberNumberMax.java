/*
 * Message with a club identifier; Reply_IsMax starts true, so an unfilled reply reads as at the
 * maximum.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_IsMemberNumberMax extends JMM____Common {

	public long Call_ClubUUID = 0;
	
	public boolean Reply_IsMax = true;
}
