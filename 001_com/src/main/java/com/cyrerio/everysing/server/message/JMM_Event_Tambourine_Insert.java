/*
 * Request-only message naming an event, a list of user UUIDs held as strings, a tambourine event
 * title and an amount.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;

public class JMM_Event_Tambourine_Insert extends JMM____Common {
	public long Call_EventUUID = 0;
	public JMVector<String> Call_UserUUID = new JMVector<>();
	public String Call_TambourineEventTitle = "";
	public long Call_TambourineEvent_Amount = 0;
}
