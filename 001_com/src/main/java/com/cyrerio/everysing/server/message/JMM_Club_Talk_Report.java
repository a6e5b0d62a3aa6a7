/*
 * Reports a talk by club UUID and key string, with Call_ReportComment text.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Talk_Report extends JMM____Common {

	public long Call_ClubUUID = 0L;
	public String Call_TalkCreatedTime_UserUUID = "";
	public String Call_ReportComment = "";
}
