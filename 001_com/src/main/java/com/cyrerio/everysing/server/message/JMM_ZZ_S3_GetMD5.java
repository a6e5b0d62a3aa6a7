/*
 * Deprecated message: a key string goes in and an MD5 string comes back.
 */
package com.cyrerio.everysing.server.message;

@Deprecated
public class JMM_ZZ_S3_GetMD5 extends JMM____Common
{
	public String											Call_S3Key					= "";
		
	public String											Reply_MD5					= "";
}
