/*
 * Message extending JMM____Common for a posting search by text, voice type UUID and list type,
 * with Call_ flags for contest and non-contest postings that both default to true; the reply side
 * is a single count plus a single list.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_Town_Search_List_Type;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_ZSearch_Get_UserPosting_Detail extends JMM____Common
{
	public String											Call_Search														= "";
	public long												Call_VoiceTypeUUID												= 0;
	public E_Town_Search_List_Type							Call_Town_Search_List_Type										= E_Town_Search_List_Type.Popular;
	public boolean											Call_UserPostings_Contest										= true;
	public boolean											Call_UserPostings_NotContest									= true;

	public int												Reply_UserPostings_Count										= 0;
	public JMVector<SNUserPosting>							Reply_List_UserPostings											= new JMVector<SNUserPosting>(SNUserPosting.class);

	public JMM_ZSearch_Get_UserPosting_Detail()
	{
		// Sets the inherited List_Call_ListMaxCount to 30 on construction.
		List_Call_ListMaxCount						= 30;
	}
}
