/*
 * Carries one donation message UUID for a reply insert and gets back a success flag.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Donation_Message_Reply_Insert extends JMM____Common 
{

	public long Call_MessageUUID = 0;
	
	public boolean Reply_IsSuccess = false;
}
