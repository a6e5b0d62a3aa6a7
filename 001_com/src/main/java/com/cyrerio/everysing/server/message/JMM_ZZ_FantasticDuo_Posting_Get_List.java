/*
 * Message with star and popular flags, defaulting to true and false, and an episode UUID as input;
 * it replies with a vector of SNUserPosting.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_ZZ_FantasticDuo_Posting_Get_List extends JMM____Common
{
	public boolean											Call_IsStar														= true;
	public boolean											Call_IsPopular													= false;
	public long												Call_Op1_EpisodeUUID											= 0;
	public JMVector<SNUserPosting>							Reply_List_Postings												= new JMVector<SNUserPosting>(SNUserPosting.class);

	public JMM_ZZ_FantasticDuo_Posting_Get_List()
	{
		// Sets the inherited List_Call_ListMaxCount to 20.
		List_Call_ListMaxCount							= 20;
	}
}
