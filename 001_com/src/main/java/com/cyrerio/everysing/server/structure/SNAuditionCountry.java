package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

/**
 * Tied to its audition through mAuditionUUID.
 */
public class SNAuditionCountry extends JMStructure {
	
	//	오디션 번호
	public long mAuditionUUID = 0;
	
	//	오디션 국가 번호
	public long mAuditionCountryUUID = 0;
	
	//	국가 이름
	public String mName = "";
}
