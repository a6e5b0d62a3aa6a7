/*
 * Reply-only existence check; Reply_IsExist reads false unless the reply sets it to true.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SignIn_With_EverySing_IsExist extends JMM____Common
{
	// Reply
	public boolean Reply_IsExist	= false;
}
