/*
 * Message whose only field is a new SNFantasticDuoApplyInfo set at construction.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNFantasticDuoApplyInfo;

public class JMM_ZZ_FantasticDuo_Apply extends JMM____Common
{
	public SNFantasticDuoApplyInfo							Call_FD_ApplyInfo												= new SNFantasticDuoApplyInfo();
}
