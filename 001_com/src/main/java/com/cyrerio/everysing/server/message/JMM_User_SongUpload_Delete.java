/*
 * Request carrying one song UUID to delete, defaulting to 0, with no reply fields.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SongUpload_Delete extends JMM____Common
{
	// Call
	public long Call_SongUUID = 0;
}
