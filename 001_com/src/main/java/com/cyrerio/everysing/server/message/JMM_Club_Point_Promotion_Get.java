/*
 * Message extending JMM____Common that takes a club, an E_ClubPointPromotionType that defaults to
 * DailyCount, a user, and three Op_ identifiers for artist, song and posting, and returns an int
 * point value.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_ClubPointPromotionType;

public class JMM_Club_Point_Promotion_Get extends JMM____Common {

	public long Call_ClubUUID = 0;
	public E_ClubPointPromotionType Call_Type = E_ClubPointPromotionType.DailyCount; 
	public long Call_UserUUID = 0;
	/**
	 * All three Op_ identifiers start at 0, as does Reply_Point.
	 */
	public long Call_Op_ArtistUUID = 0;
	public long Call_Op_SongUUID = 0;
	public long Call_Op_UserPostingUUID = 0;
	
	public int Reply_Point = 0;
	
}
