/*
 * Message replying with a vector of SNFantasticDuoApplyMyInfo entries, which is empty at
 * construction.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNFantasticDuoApplyMyInfo;

public class JMM_ZZ_FantasticDuo_Apply_Get_List extends JMM____Common
{
	public JMVector<SNFantasticDuoApplyMyInfo>				Reply_List_ApplyInfos											= new JMVector<SNFantasticDuoApplyMyInfo>(SNFantasticDuoApplyMyInfo.class);

	public JMM_ZZ_FantasticDuo_Apply_Get_List()
	{
		// Sets the inherited List_Call_ListMaxCount to 40 for this message.
		List_Call_ListMaxCount						= 40;
	}
}
