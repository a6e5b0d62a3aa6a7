package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

/**
 * mIsBoost is stored apart from mDateTime_End and is not derived from it.
 */
public class SNBoostInfo extends JMStructure {
	//	유저 번호
	public long mUserUUID = 0;
	
	//	부스트 중 여부
	public boolean mIsBoost = false;
	
	//	부스트 종료 시간
	public JMDate mDateTime_End = new JMDate();

	//	설명
	public String mDescription = "";
}
