/*
 * Message extending JMM____Common with club and user identifiers, a double point value starting at
 * 0.0 and an E_ClubPointHistoryType defaulting to PostingUpload.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_ClubPointHistoryType;

public class JMM_Club_Point_Insert extends JMM____Common {

	public long Call_ClubUUID = 0;
	public long Call_UserUUID = 0;
	public double Call_Point = 0.0d;
	public E_ClubPointHistoryType Call_PointHistoryType = E_ClubPointHistoryType.PostingUpload;
}
