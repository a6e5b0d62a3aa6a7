/*
 * Sends a protector email together with a code for checking, and has no reply fields.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SignUp_With_EverySing_CheckProtectorCode extends JMM____Common
{
	// Call
	public String											Call_SignUp_ProtectorEmail					= "";
	public String											Call_Code									= "";
	
	public JMM_User_SignUp_With_EverySing_CheckProtectorCode()
	{
		// Sets Server_Domain to 1, matching the sign-up flow.
		this.Server_Domain = 1;
	}
}
