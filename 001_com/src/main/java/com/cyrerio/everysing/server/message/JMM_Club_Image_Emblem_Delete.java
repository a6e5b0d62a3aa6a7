/*
 * Message extending JMM____Common with only a club identifier, defaulting to 0.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Image_Emblem_Delete extends JMM____Common {
	public long Call_ClubUUID = 0;
}
