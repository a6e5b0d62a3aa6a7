/*
 * Message extending JMM____Common that takes a club identifier and returns an SNClubDisbandInfo,
 * the same reply type as JMM_Club_Disband.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNClubDisbandInfo;

public class JMM_Club_Disband_Get extends JMM____Common {

	public long Call_ClubUUID = 0;
	
	public SNClubDisbandInfo Reply_ClubDisbandInfo = new SNClubDisbandInfo();
	
}
