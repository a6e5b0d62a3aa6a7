/*
 * Stores a donation message for a posting, linked to a donation history UUID and typed by
 * E_DonationMessageType, which defaults to Donate; only a success flag comes back.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_DonationMessageType;

public class JMM_Donation_Message_Insert extends JMM____Common 
{
	public long Call_UserPostingUUID = 0;
	public String Call_Message = "";
	public E_DonationMessageType Call_Message_Type = E_DonationMessageType.Donate;
	public long Call_DonationHistoryUUID = 0;
	public long Call_UserUUID = 0;											// 해당 게시물을 업로드 한 user_uuid
	
	public boolean Reply_IsSuccess = false;
}
