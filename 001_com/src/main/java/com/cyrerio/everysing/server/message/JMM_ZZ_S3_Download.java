/*
 * Deprecated message: a key string goes in and a byte array comes back, starting empty rather than
 * null.
 */
package com.cyrerio.everysing.server.message;

@Deprecated
public class JMM_ZZ_S3_Download extends JMM____Common
{
	public String											Call_S3Key					= "";
		
	public byte[]											Reply_FileBuffer			= new byte[0];
}
