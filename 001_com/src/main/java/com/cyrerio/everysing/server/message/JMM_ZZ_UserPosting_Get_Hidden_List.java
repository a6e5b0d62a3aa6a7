/*
 * Message with no Call_ fields of its own, replying with a vector of SNUserPosting.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_ZZ_UserPosting_Get_Hidden_List extends JMM____Common
{		
	public JMVector<SNUserPosting>							Reply_List_UserPostings											= new JMVector<SNUserPosting>(SNUserPosting.class);
	
	public JMM_ZZ_UserPosting_Get_Hidden_List()
	{
		// Sets the inherited List_Call_ListMaxCount to 20.
		List_Call_ListMaxCount						= 20;
	}
}
