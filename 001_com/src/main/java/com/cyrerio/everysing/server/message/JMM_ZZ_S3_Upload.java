/*
 * Deprecated message with a key string and a byte array, starting empty, both as Call_ fields.
 */
package com.cyrerio.everysing.server.message;

@Deprecated
public class JMM_ZZ_S3_Upload extends JMM____Common
{
	public String											Call_S3Key					= "";
	
	public byte[]											Call_FileBuffer				= new byte[0];
}
