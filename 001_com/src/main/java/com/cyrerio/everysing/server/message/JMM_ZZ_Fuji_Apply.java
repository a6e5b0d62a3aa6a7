/*
 * Message whose only field is a new SNFujiApplyInfo set at construction.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNFujiApplyInfo;

public class JMM_ZZ_Fuji_Apply extends JMM____Common
{
	public SNFujiApplyInfo									Call_Fuji_ApplyInfo												= new SNFujiApplyInfo();
}
