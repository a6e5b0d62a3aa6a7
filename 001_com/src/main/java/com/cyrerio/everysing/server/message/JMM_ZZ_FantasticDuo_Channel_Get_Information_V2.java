/*
 * Message that takes a user UUID and replies with a follow flag, an SNUserChannel, an
 * SNImageBanner and a vector of SNFDEpisode entries; unlike
 * JMM_ZZ_FantasticDuo_Channel_Get_Information it has no block flags.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNFDEpisode;
import com.cyrerio.everysing.server.structure.SNImageBanner;
import com.cyrerio.everysing.server.structure.SNUserChannel;

public class JMM_ZZ_FantasticDuo_Channel_Get_Information_V2 extends JMM____Common
{
	public long												Call_UserUUID													= 0;
	
	public boolean											Reply_IsFollow													= false;
	public SNUserChannel									Reply_UserChannel												= new SNUserChannel();
	public SNImageBanner									Reply_Banner													= new SNImageBanner();
	public JMVector<SNFDEpisode>							Reply_List_Episodes												= new JMVector<SNFDEpisode>(SNFDEpisode.class);

	public JMM_ZZ_FantasticDuo_Channel_Get_Information_V2()
	{
		// Sets the inherited List_Call_ListMaxCount to 20.
		List_Call_ListMaxCount											= 20;
	}
}
