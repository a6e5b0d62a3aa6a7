/*
 * Looks up by song UUID and replies with one constructed SNContest.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNContest;

public class JMM_Contest_Song_Get extends JMM____Common {

	public long Call_SongUUID = 0L;

	public SNContest Reply_Contest = new SNContest();
}
