/*
 * Deprecated message with two Call_ strings, a temp file name and a key.
 */
package com.cyrerio.everysing.server.message;

@Deprecated
public class JMM_ZZ_S3_UploadFromTemp extends JMM____Common
{
	public String											Call_TempFileName			= "";
	public String											Call_S3Key					= "";
}
