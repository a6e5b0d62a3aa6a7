package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_Target_Platform;

/**
 * Defaults to Android and a non-forced update. mMinVersion is kept as plain text.
 */
public class SNAppUpdate extends JMStructure {

	//	앱 업데이트 UUID
	public long mAppUpdateUUID = 0;
	
	//	플랫폼
	public E_Target_Platform mTarget_Platform = E_Target_Platform.Android;
	
	//	제목
	public String mTitle = "";
	
	//	내용
	public String mContent = "";
	
	//	최소 버전
	public String mMinVersion = "";

	//	강제 업데이트 여부
	public boolean mIsForce = false;

}
