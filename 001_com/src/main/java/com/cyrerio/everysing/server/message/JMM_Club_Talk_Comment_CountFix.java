/*
 * Message holding a club UUID and a Call_TalkCreatedTime_UserUUID string, defaulting to zero and
 * empty.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Talk_Comment_CountFix extends JMM____Common {

	public String Call_TalkCreatedTime_UserUUID = "";
	public long Call_ClubUUID = 0L;
}
