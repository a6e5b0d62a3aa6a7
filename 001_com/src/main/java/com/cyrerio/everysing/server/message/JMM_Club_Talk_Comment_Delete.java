/*
 * Names one comment by club UUID plus its talk and comment key strings, all defaulting to zero or
 * empty.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Talk_Comment_Delete extends JMM____Common {

	public String Call_TalkCreatedTime_UserUUID = "";
	public String Call_DateTime_CommentCreated_UserUUID = "";
	public long Call_ClubUUID = 0L;
}
