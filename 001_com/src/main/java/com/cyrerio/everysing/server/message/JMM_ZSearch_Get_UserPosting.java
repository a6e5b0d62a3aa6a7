/*
 * Public-field message extending JMM____Common with no methods: Call_ fields give search text, a
 * voice type UUID, a click-search flag and a list type defaulting to Popular, while Reply_ fields
 * split postings into contest and non-contest groups.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_Town_Search_List_Type;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_ZSearch_Get_UserPosting extends JMM____Common
{
	public String											Call_Search														= "";
	public long												Call_VoiceTypeUUID												= 0;
	public boolean											Call_IsClickSearch												= false;
	public E_Town_Search_List_Type							Call_Town_Search_List_Type										= E_Town_Search_List_Type.Popular;

	/**
	 * Counts are kept apart from the lists; nothing here ties a count to its list size.
	 */
	public int												Reply_UserPostings_Contest_Count								= 0;
	public int												Reply_UserPostings_NotContest_Count								= 0;
	public JMVector<SNUserPosting>							Reply_UserPostings_Contest_List									= new JMVector<SNUserPosting>(SNUserPosting.class);
	public JMVector<SNUserPosting>							Reply_UserPostings_NotContest_List								= new JMVector<SNUserPosting>(SNUserPosting.class);
}
