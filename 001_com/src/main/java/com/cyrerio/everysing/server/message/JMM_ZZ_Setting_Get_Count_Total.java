/*
 * Message bundling several counts in one reply: last-read times for news and events and a
 * Call_Count flag go in, and a visitor count, applied auditions as a list and a count, unread
 * counts, and channel and apply counts come back.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied;

public class JMM_ZZ_Setting_Get_Count_Total extends JMM____Common
{
	//news, event 새글체크용 datetime
	public JMDate											Call_LastReadDateTime_News										= new JMDate();
	public JMDate											Call_LastReadDateTime_Event										= new JMDate();
	public boolean											Call_Count														= false;

	//visitor
	public long											Reply_Count_Visitor													= 0;
	//audition_applied
	public JMVector<SNUser_Audition_Applied>				Reply_List_AppliedAudition										= new JMVector<SNUser_Audition_Applied>(SNUser_Audition_Applied.class);
	/**
	 * This count is kept apart from the list above; nothing here keeps them equal.
	 */
	public int												Reply_Count_AppliedAudition										= 0;
	//unread count
	public int												Reply_UnreadCount_News											= 0;
	public int												Reply_UnreadCount_Event											= 0;
	//fd apply my
	public int												Reply_ChannelCount												= 0;
	//fd apply
	public int												Reply_ApplyCount												= 0;

	public JMM_ZZ_Setting_Get_Count_Total()
	{
		// Sets the inherited List_Call_ListMaxCount to 40.
		List_Call_ListMaxCount							= 40;
	}
}
