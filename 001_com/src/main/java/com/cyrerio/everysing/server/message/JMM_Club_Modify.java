/*
 * Message extending JMM____Common where a description and an E_ClubType each sit beside a
 * Call_IsModify flag, and both flags start false.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;

public class JMM_Club_Modify extends JMM____Common {

	public long Call_ClubUUID = 0;
	
	public boolean Call_IsModifyDescription = false;
	public String Call_ClubDescription = "";
	public boolean Call_IsModifyClubType = false;
	/**
	 * Defaults to Permission here, while JMM_Club_Create defaults to Public.
	 */
	public E_ClubType Call_ClubType = E_ClubType.Permission;
	
}
