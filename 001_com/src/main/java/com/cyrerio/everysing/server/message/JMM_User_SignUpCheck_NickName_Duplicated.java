/*
 * Checks whether a nickname is taken, sending Call_ExceptEmail alongside it. The reply flag
 * defaults to true, so an unset reply counts as duplicated.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SignUpCheck_NickName_Duplicated extends JMM____Common
{
	// Call
	public String											Call_NickName			= "";
	public String											Call_ExceptEmail		= "";
	
	// Reply
	public boolean											Reply_IsDuplicated		= true;
	
	public JMM_User_SignUpCheck_NickName_Duplicated()
	{
		// Sets Server_Domain to 1, matching the sign-up messages.
		this.Server_Domain = 1;
	}
}
