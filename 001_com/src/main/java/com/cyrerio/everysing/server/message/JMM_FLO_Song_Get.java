/*
 * Looks up one song by UUID and returns its SNFLOSong record.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNFLOSong;

public class JMM_FLO_Song_Get extends JMM____Common {
	public long Call_SongUUID = 0;
	public SNFLOSong Reply_FLOSong = new SNFLOSong();
}
