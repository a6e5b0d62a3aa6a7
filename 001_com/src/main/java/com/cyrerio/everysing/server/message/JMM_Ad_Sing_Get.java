/*
 * Message extending JMM____Common with a Call_IsQATestDevice flag, false by default, and a
 * pre-built SNAdSing reply.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNAdSing;

public class JMM_Ad_Sing_Get extends JMM____Common {

	public boolean Call_IsQATestDevice = false;
	
	public SNAdSing Reply_Ad = new SNAdSing();

}
