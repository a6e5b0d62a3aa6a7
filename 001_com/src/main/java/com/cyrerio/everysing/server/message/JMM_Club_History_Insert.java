/*
 * Message extending JMM____Common describing a club history entry: an E_Club_HistoryType that
 * defaults to ClubCreated, content text, an image index and a user identifier.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.E_Club_HistoryType;

public class JMM_Club_History_Insert extends JMM____Common {

	public long Call_ClubUUID = 0;
	public E_Club_HistoryType Call_HistoryType = E_Club_HistoryType.ClubCreated;
	public String Call_Content = "";
	
	/**
	 * Starts at -1 rather than 0, unlike the other numeric fields here.
	 */
	public int Call_LastImageIDX = -1;
	public long Call_UserUUID = 0;
}
