/*
 * Message extending JMM____Common that takes one audition identifier, 0 by default, and returns an
 * SNAuditionCountry vector; the constructor sets the inherited List_Call_ListMaxCount to 40.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNAuditionCountry;

public class JMM_Audition_Country_Get_List extends JMM____Common {

	public JMM_Audition_Country_Get_List() {
		
		List_Call_ListMaxCount = 40;
	}
	
	public long Call_AuditionUUID = 0;
	
	public JMVector<SNAuditionCountry> Reply_List_AuditionCountry = new JMVector<>(SNAuditionCountry.class);
}
