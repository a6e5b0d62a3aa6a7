/*
 * Message with Call_Op1_Remain false and Call_IsPopular true by default, replying with a vector of
 * SNUserPosting.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_ZZ_Fuji_UserPosting_Get_List extends JMM____Common
{
	public boolean											Call_Op1_Remain													= false;
	public boolean											Call_IsPopular													= true;
	public JMVector<SNUserPosting>							Reply_List_UserPostings											= new JMVector<SNUserPosting>(SNUserPosting.class);

	public JMM_ZZ_Fuji_UserPosting_Get_List()
	{
		// Sets the inherited List_Call_ListMaxCount to 5, the smallest value among these messages.
		List_Call_ListMaxCount						= 5;
	}
}
