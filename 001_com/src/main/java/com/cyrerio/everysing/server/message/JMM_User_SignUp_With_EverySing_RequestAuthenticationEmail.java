/*
 * Requests an authentication email for the given user record, together with a flag that defaults
 * to true.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUser;

public class JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail extends JMM____Common
{
	// Call
	public SNUser											Call_User			= new SNUser();
	/**
	 * Defaults to true, so the flag is sent set unless the caller clears it.
	 */
	public boolean											Call_IsSES			= true;
	
	public JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail()
	{
		this.Server_Domain = 1;
	}
}
