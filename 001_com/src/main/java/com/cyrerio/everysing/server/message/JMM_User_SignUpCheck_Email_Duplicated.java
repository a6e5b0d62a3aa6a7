/*
 * Checks whether an email is already taken. Reply_IsDuplicated starts true, so a reply that never
 * sets it reads as a duplicate.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SignUpCheck_Email_Duplicated extends JMM____Common
{
	// Call
	public String											Call_Email				= "";
	
	// Reply
	public boolean											Reply_IsDuplicated		= true;
	
	public JMM_User_SignUpCheck_Email_Duplicated()
	{
		// Sets Server_Domain to 1, the value shared by the sign-up messages.
		this.Server_Domain = 1;
	}
}
