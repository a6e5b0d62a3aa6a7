package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

/**
 * Unpublished and open to everyone by default, since mIsVipOnly starts false.
 */
public class SNChromecastBackground extends JMStructure {
	
	//	크롬캐스트 배경화면 번호
	public long mBackgroundUUID = 0;

	//	태그 번호
	public int mTagIDX = 0;

	//	국가 ISO 코드
	public String mCountryISO = "";
	
	//	설명
	public String mDescription = "";

	//	VIP 전용 여부
	public boolean mIsVipOnly = false;

	//	노출 여부
	public boolean mIsPublished = false;
}
