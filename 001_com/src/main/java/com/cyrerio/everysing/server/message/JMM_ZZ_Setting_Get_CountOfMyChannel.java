/*
 * Message replying with a single int count, Reply_ChannelCount, starting at 0.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_Setting_Get_CountOfMyChannel extends JMM____Common
{
	public int												Reply_ChannelCount												= 0;
}
