/*
 * Message extending JMM____Common carrying a club identifier, an E_ClubType defaulting to Public,
 * and a name and description that start empty.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;

public class JMM_Club_Create extends JMM____Common {

	public long Call_ClubUUID = 0;
	public E_ClubType Call_ClubType = E_ClubType.Public;
	public String Call_ClubName = "";
	public String Call_ClubDescription = "";
	
}
