/*
 * Message replying with a single int count, Reply_ApplyCount, starting at 0.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_Setting_Get_CountOfFantasticDuoApply extends JMM____Common
{
	public int												Reply_ApplyCount												= 0;
}
