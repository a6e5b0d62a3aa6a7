/*
 * Message with a song identifier and a Call_IsAdd flag that starts true, not false.
 */
package com.cyrerio.everysing.server.message;

public class JMM_CloudSearch_Lyrics_Update extends JMM____Common {

	public long Call_SongUUID = 0;
	public boolean Call_IsAdd = true;
}
