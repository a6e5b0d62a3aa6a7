/*
 * Sends a song UUID and receives the song record in Reply_Song, which starts as a new, non-null
 * SNSong.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNSong;

public class JMM_User_SongUpload_Get extends JMM____Common
{
	// Call
	public long					Call_SongUUID		= 0;
	
	// Reply
	public SNSong				Reply_Song			= new SNSong();
}
