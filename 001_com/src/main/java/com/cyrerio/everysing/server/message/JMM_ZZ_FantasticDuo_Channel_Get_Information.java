/*
 * Message that takes a user UUID and replies with two block flags, a follow flag, an SNUserChannel
 * and a vector of SNFDEpisodePosting entries, all allocated on construction so the reply fields
 * start non-null.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNFDEpisodePosting;
import com.cyrerio.everysing.server.structure.SNUserChannel;

public class JMM_ZZ_FantasticDuo_Channel_Get_Information extends JMM____Common
{
	public long												Call_UserUUID													= 0;

	public boolean											Reply_IsBlock_ToMe												= false;
	public boolean											Reply_IsBlock_ToTarget											= false;
	public boolean											Reply_IsFollow													= false;
	public SNUserChannel									Reply_UserChannel												= new SNUserChannel();
	public JMVector<SNFDEpisodePosting>						Reply_List_EpisodePostings										= new JMVector<SNFDEpisodePosting>(SNFDEpisodePosting.class);

	public JMM_ZZ_FantasticDuo_Channel_Get_Information()
	{
		// Sets the inherited List_Call_ListMaxCount to 20.
		List_Call_ListMaxCount											= 20;
	}
}
