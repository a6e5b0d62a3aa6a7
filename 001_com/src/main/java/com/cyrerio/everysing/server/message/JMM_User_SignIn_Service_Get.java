/*
 * The caller sends a user UUID, and the reply fills a vector of E_SNS_Type values listing the SNS
 * services linked to that user.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_SNS_Type;

public class JMM_User_SignIn_Service_Get extends JMM____Common
{
	// Call
	public long							Call_UserUUID		= 0;
	
	// Reply
	public JMVector<E_SNS_Type>			Reply_LinkedSNS		= new JMVector<E_SNS_Type>(E_SNS_Type.class);
}
