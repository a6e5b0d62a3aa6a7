/*
 * Request carrying one song UUID to check, with 0 as its unset value and no reply fields.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SongUpload_Check extends JMM____Common
{
	// Call
	public long Call_SongUUID = 0;
}
