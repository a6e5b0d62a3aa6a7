/*
 * Message extending JMM____Common with a club identifier, a Call_IsDisband flag that starts true,
 * a description, and a pre-built SNClubDisbandInfo reply.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNClubDisbandInfo;

public class JMM_Club_Disband extends JMM____Common {

	public long Call_ClubUUID = 0;
	public boolean Call_IsDisband = true; 
	public String Call_Description = "";
	
	public SNClubDisbandInfo Reply_ClubDisbandInfo = new SNClubDisbandInfo();
	
}
