/*
 * Sends an email token for verification, with no reply fields; Server_Domain is set to 1.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SignUp_Verification extends JMM____Common
{
	// Call
	public String											Call_EmailToken				= "";
	
	public JMM_User_SignUp_Verification()
	{
		this.Server_Domain = 1;
	}
}
