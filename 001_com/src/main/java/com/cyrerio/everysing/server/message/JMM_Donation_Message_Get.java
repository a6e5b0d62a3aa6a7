/*
 * Fetches one donation message by UUID; the reply carries the message, whether a thanks message
 * was sent, and a success flag.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNDonationMessage;

public class JMM_Donation_Message_Get extends JMM____Common 
{

	public long Call_MessageUUID = 0;

	public SNDonationMessage Reply_Donation_Message = new SNDonationMessage();
	public boolean Reply_Thanks_Message_Send = false;
	public boolean Reply_IsSuccess = false;
}
