/*
 * Submits an email for a VIP event; the reply flags duplicate or not-joined cases.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Event_VIP_Insert extends JMM____Common {

	public String Call_Email = "";
	public boolean Reply_IsDuplicated = false;
	public boolean Reply_IsNotJoined = false;
}
