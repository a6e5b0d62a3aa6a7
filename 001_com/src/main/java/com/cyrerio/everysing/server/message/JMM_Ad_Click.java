/*
 * Message extending JMM____Common that carries one long ad identifier, defaulting to 0.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Ad_Click extends JMM____Common {

	public long Call_AdUUID = 0;
	
}
