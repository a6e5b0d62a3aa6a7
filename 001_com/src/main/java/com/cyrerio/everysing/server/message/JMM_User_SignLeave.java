/*
 * Account-leave request carrying a reason type, free-text detail and the password as bytes, with
 * no reply fields.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_LeaveReasonType;

public class JMM_User_SignLeave extends JMM____Common
{
	// Call
	public E_LeaveReasonType								Call_LeaveReasonType	= E_LeaveReasonType.NoReason;
	public String											Call_Detail				= "";
	public byte[]											Call_Password			= {};	
	
	public JMM_User_SignLeave()
	{
		// Sets Server_Domain to 2, the same value the sign-in messages use.
		this.Server_Domain = 2;
	}
}
