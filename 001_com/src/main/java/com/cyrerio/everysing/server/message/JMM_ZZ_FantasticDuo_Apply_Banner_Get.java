/*
 * Message whose only field, Reply_Banner, starts as a new SNS3Key.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNS3Key;

public class JMM_ZZ_FantasticDuo_Apply_Banner_Get extends JMM____Common
{
	public SNS3Key											Reply_Banner													= new SNS3Key();
}
