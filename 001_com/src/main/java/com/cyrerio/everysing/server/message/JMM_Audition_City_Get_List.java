/*
 * Message extending JMM____Common that takes an audition identifier and an audition country
 * identifier, both 0 by default, and returns an SNAuditionCity vector; the constructor sets the
 * inherited List_Call_ListMaxCount to 40.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNAuditionCity;

public class JMM_Audition_City_Get_List extends JMM____Common {

	public JMM_Audition_City_Get_List() {
		
		List_Call_ListMaxCount = 40;
	}
	
	public long Call_AuditionUUID = 0;
	public long Call_AuditionCountryUUID = 0;
	
	public JMVector<SNAuditionCity> Reply_List_AuditionCity = new JMVector<>(SNAuditionCity.class);
}
