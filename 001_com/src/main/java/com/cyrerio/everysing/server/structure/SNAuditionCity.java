package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

/**
 * Tied to its country through mAuditionCountryUUID.
 */
public class SNAuditionCity extends JMStructure {
	
	//	오디션 국가 번호
	public long mAuditionCountryUUID = 0;
	
	//	오디션 국가 도시 번호
	public long mAuditionCityUUID = 0;

	//	도시명
	public String mName = "";
}
