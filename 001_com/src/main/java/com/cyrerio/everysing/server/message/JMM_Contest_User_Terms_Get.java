/*
 * Asks, by contest UUID, whether the user agreed to its terms.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Contest_User_Terms_Get extends JMM____Common {

	public long Call_ContestUUID = 0;
	public boolean Reply_IsAgree = false;
	/**
	 * Starts true, unlike the agreement flag, so it reads as verified unless the reply sets it
	 * otherwise.
	 */
	public boolean Reply_ProtectorVerified = true;
}
