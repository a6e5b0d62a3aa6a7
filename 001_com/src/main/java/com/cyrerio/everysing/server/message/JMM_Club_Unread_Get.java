/*
 * Sends a club UUID and two last-read JMDates, each built from 0L by default; the reply has
 * booleans for new History and JoinRequest items, both false until set.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_Club_Unread_Get extends JMM____Common {

	public long Call_ClubUUID = 0L;
	public JMDate Call_LastReadTime_JoinRequest = new JMDate(0L);
	public JMDate Call_LastReadTime_History = new JMDate(0L);

	public boolean Reply_IsNewExist_History = false;
	public boolean Reply_IsNewExist_JoinRequest = false;
}
