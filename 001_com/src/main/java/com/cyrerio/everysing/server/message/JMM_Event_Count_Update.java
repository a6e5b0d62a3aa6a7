/*
 * Updates the count of one event for a popup type, View by default, and returns the event itself
 * in the reply.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.E_EventPopupType;
import com.cyrerio.everysing.server.structure.SNEvent;

public class JMM_Event_Count_Update extends JMM____Common {

	public long Call_EventUUID = 0;
	public E_EventPopupType Call_EventPopupType = E_EventPopupType.View;

	public SNEvent Reply_Event = new SNEvent();
}
