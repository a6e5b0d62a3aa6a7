/*
 * Message extending JMM____Common that returns a JMVector of SNAppUpdate entries; its constructor
 * sets the inherited List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNAppUpdate;

public class JMM_AppUpdate_Get extends JMM____Common {

	public JMM_AppUpdate_Get() {
		
		// The constructor body runs after the base class constructor, so this value replaces the
		// inherited one on every new instance.
		List_Call_ListMaxCount = 20;
	}
	
	public JMVector<SNAppUpdate> Reply_List_AppUpdates = new JMVector<>(SNAppUpdate.class);
	
}
