/*
 * Message sending a club name string and returning a validity flag that starts false.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_NameValidation extends JMM____Common {

	public String Call_ClubName = "";
	
	public boolean Reply_IsValid = false;
}
