/*
 * Carries the target talk key, the club UUID and the comment text, defaulting to empty strings and
 * zero.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Talk_Comment_Write extends JMM____Common {

	public String Call_TalkCreatedTime_UserUUID = "";
	
	public long Call_ClubUUID = 0L;
	
	public String Call_Content = "";
	
}
