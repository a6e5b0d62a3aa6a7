/*
 * Message extending JMM____Common that takes an artist identifier and a song-count flag and
 * returns an SNArtist plus an int song count.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNArtist;

public class JMM_Artist_Get_Information extends JMM____Common {

	public long Call_ArtistUUID = 0;
	/**
	 * Defaults to false, while Reply_SongCount starts at 0.
	 */
	public boolean Call_RequestSongCount = false;
	
	public int Reply_SongCount = 0;
	public SNArtist Reply_Artist = new SNArtist();
}
