/*
 * Carries the club UUID, the talk and comment key strings, and the new Call_Content text; the
 * strings default to empty.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Talk_Comment_Modify extends JMM____Common {
	public String Call_TalkCreatedTime_UserUUID = "";
	public String Call_DateTime_CommentCreated_UserUUID = "";
	public long Call_ClubUUID = 0L;
	public String Call_Content = "";

}
