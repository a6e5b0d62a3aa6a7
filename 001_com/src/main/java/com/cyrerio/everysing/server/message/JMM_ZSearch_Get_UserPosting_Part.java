/*
 * Message extending JMM____Common that takes a search text and a list type defaulting to Popular,
 * and replies with a part count plus a list of postings.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_Town_Search_List_Type;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_ZSearch_Get_UserPosting_Part extends JMM____Common
{
	public String											Call_Search														= "";
	public E_Town_Search_List_Type							Call_Town_Search_List_Type										= E_Town_Search_List_Type.Popular;


	public int												Reply_UserPostings_Part_Count									= 0;
	public JMVector<SNUserPosting>							Reply_List_UserPostings_Part									= new JMVector<SNUserPosting>(SNUserPosting.class);

	public JMM_ZSearch_Get_UserPosting_Part()
	{
		// Sets the inherited List_Call_ListMaxCount to 30, the same as the detail search message.
		List_Call_ListMaxCount						= 30;
	}
}
