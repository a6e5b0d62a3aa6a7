/*
 * Donation request naming a donation type (UserPosting by default), a target posting and user, an
 * amount and a message; the reply returns an int result code named by the constants below.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_Donation_Type;

public class JMM_Donate_Insert extends JMM____Common {

	/**
	 * These codes are static, so they belong to the class and not to any message instance. The
	 * codes are 1 and 10 through 14, and none of them equals the reply's default of 0.
	 */
	public static final transient int ResultCode_Fail = 1;
	public static final transient int ResultCode_Fail_LeastDonatableTambourine = 10;
	public static final transient int ResultCode_Fail_MaxHundredMessage = 11;
	public static final transient int ResultCode_Fail_Not_EnoughRestTembourine = 12;
	public static final transient int ResultCode_Fail_DayMaxDonation = 13;
	public static final transient int ResultCode_Fail_DayMaxChargeTambourine = 14;

	public E_Donation_Type Call_Donation_Type = E_Donation_Type.UserPosting;
	public long Call_UserPostingUUID = 0;
	public long Call_UserUUID = 0;
	public int Call_Donate_Amount = 0;
	public String Call_Message = "";

	public int Reply_ResultCode = 0;
}
