/*
 * Carries one push notification: title, message, a target page type with an mUUID and parameter
 * string, an image flag and badge texts. mUUID starts at -1 while mPushUUID starts at 0;
 * getS3Key_Image derives an image key from mPushUUID and the given index, so mPushUUID must be set
 * before calling it.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;

public class SNPush extends JMStructure
{
	public long         mPushUUID;        // 고유 번호
	public String       mTitle;           // 타이틀
	public String       mMessage;         // 메시지
	public E_PageType   mPageType;        // 페이지 타입
	public long         mUUID;
	public boolean      mShowImage;       // 이미지 표시 여부
	public String       mParam;
	
	public String       mBadgeName;
	public String       mBadgeInfo;

	public SNPush()
	{
		mPushUUID = 0;
		mTitle = "";
		mMessage = "";
		mPageType = E_PageType.Main;
		mUUID = -1;
		mShowImage = false;
		mParam = "";
		
		mBadgeName = "";
		mBadgeInfo = "";
	}
	
	/**
	 * 
	 * @return S3이미지 경로
	 */
	public String getS3Key_Image(int pImageIndex)
	{
		return Tool_Common.getS3Key_Push_Image(mPushUUID, pImageIndex);
	}	
}
