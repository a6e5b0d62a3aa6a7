/*
 * Message extending JMM____Common that takes a club identifier and returns a pre-built SNClub.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNClub;

public class JMM_Club_Get extends JMM____Common {

	public long Call_ClubUUID = 0;
	
	public SNClub Reply_Club = new SNClub();
}
