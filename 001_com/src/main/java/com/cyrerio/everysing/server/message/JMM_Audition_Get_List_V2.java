/*
 * Message extending JMM____Common that sets the inherited List_Call_ListMaxCount to 40, takes one
 * audition identifier and returns an SNAudition vector; its fields match the deprecated
 * JMM_Audition_Get_List.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNAudition;

public class JMM_Audition_Get_List_V2 extends JMM____Common {

	public JMM_Audition_Get_List_V2() {
		
		List_Call_ListMaxCount = 40;
	}
	
	public long Call_AuditionUUID = 0;
	
	public JMVector<SNAudition> Reply_List_Audition = new JMVector<>(SNAudition.class);
}
