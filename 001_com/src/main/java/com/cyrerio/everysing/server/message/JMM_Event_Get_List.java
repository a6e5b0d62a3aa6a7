/*
 * Lists events into a typed SNEvent vector; the constructor sets the inherited
 * List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNEvent;

public class JMM_Event_Get_List extends JMM____Common {

	@Deprecated
	public boolean Call_IsQATestDevice = false;

	public JMVector<SNEvent> Reply_List_Events = new JMVector<>(SNEvent.class);

	public JMM_Event_Get_List() {
		List_Call_ListMaxCount = 20;
	}
}
