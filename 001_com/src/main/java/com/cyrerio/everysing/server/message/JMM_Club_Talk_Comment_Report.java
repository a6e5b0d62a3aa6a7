/*
 * Report message naming a talk comment by club UUID and two key strings, plus free-text
 * Call_ReportComment.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Talk_Comment_Report extends JMM____Common {

	public long Call_ClubUUID = 0L;
	public String Call_TalkCommentCreatedTime_UserUUID = "";
	public String Call_TalkCreatedTime_UserUUID = "";
	public String Call_ReportComment = "";
}
