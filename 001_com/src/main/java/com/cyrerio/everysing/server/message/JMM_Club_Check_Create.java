/*
 * Message extending JMM____Common that takes a user identifier and returns an SNClub, an
 * SNClubJoinRequest and four numbered boolean checks for creating a club. Checks 2 and 3 each pair
 * with an int count, and two public static constants sit beside them.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

public class JMM_Club_Check_Create extends JMM____Common {

	/**
	 * Both constants equal 10 and can be read without an instance.
	 */
	public final static int Need_CountDaily_ClubCreate = 10;
	public final static int Need_CountPosting_ClubCreate = 10;
	
	public long Call_UserUUID = 0;
	
	public SNClub Reply_Club = new SNClub();
	public SNClubJoinRequest Reply_Club_JoinRequest = new SNClubJoinRequest();
	
	/**
	 * All four checks default to false and both counts to 0, so an unfilled reply reports every
	 * check as false.
	 */
	public boolean Reply_ClubCreate_1_Week = false;
	public boolean Reply_ClubCreate_2_Posting = false;
	public int Reply_ClubCreate_2_Posting_NeedCount = 0;
	public boolean Reply_ClubCreate_3_DailyCount = false;
	public int Reply_ClubCreate_3_DailyCount_Need = 0;
	public boolean Reply_ClubCreate_4_Reputation = false;
}
