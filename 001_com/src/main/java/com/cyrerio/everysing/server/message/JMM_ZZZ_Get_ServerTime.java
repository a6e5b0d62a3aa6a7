/*
 * Message whose only field, Reply_ServerTime, is a long starting at 0.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZZ_Get_ServerTime extends JMM____Common
{
	public long												Reply_ServerTime												= 0;
}
