/*
 * Request message whose only payload is a user UUID, which stays 0 until the caller sets it.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SignIn_Active extends JMM____Common
{
	// Call
	public long Call_UserUUID = 0;
}
