/*
 * Input for a new talk: a club UUID, Call_Content text and a notice flag that defaults to false.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Talk_Write extends JMM____Common {

	public long Call_ClubUUID = 0L;
	public String Call_Content = "";
	public boolean Call_IsNotice = false;
}
