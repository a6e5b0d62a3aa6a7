/*
 * Plain holder of a song, its key settings and a user id.
 */
package app.core.duet;

import com.cyrerio.everysing.server.structure.SNSong;

public class SongRequest
{
	public SNSong mSong = null;
	public int mSongKey;
	public int mSongKeyVariation;
	public String mKeyGender = null;
	public long mUserUUID;
}
