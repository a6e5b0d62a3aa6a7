/*
 * Message replying with a vector of SNFujiApplyMyInfo entries.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNFujiApplyMyInfo;

public class JMM_ZZ_Fuji_Apply_Get_List extends JMM____Common
{
	public JMVector<SNFujiApplyMyInfo>						Reply_List_ApplyInfos											= new JMVector<SNFujiApplyMyInfo>(SNFujiApplyMyInfo.class);

	public JMM_ZZ_Fuji_Apply_Get_List()
	{
		// Sets the inherited List_Call_ListMaxCount to 40, matching the FantasticDuo apply list.
		List_Call_ListMaxCount						= 40;
	}
}
