/*
 * Sends a protector name and email during sign-up, with no reply fields; Server_Domain is set to
 * 1.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SignUp_With_EverySing_RequestProtectorEmail extends JMM____Common
{
	// Call
	public String											Call_SignUp_ProtectorName					= "";
	public String											Call_SignUp_ProtectorEmail					= "";
	
	public JMM_User_SignUp_With_EverySing_RequestProtectorEmail()
	{
		this.Server_Domain = 1;
	}
}
