/*
 * Feed request that sends a last feed time and gets postings and a last feed time back; the
 * constructor sets List_Call_ListMaxCount to 10.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Feed_Get_List_V2 extends JMM____Common {

	public long Call_LastFeedTime = 0;

	public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<>(SNUserPosting.class);
	public long Reply_LastFeedTime = 0;

	public JMM_Feed_Get_List_V2() {
		List_Call_ListMaxCount = 10;
	}
}
