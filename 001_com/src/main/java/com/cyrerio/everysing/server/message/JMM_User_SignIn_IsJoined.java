/*
 * Reply-only message with a single joined flag, which reads false unless the reply sets it.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SignIn_IsJoined extends JMM____Common
{
	// Reply
	public boolean Reply_IsJoined					= false;
}
