/*
 * Describes one main-screen content entry with its type, target content, language, order, title,
 * redirect link, test-device flag, creation time, display window and image key. Key names come
 * from mMainContentUUID and an index passed by the caller.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_MainContentType;

public class SNMainContent extends JMStructure
{
	public long mMainContentUUID				= 0;                                                    // 매인콘텐츠_고유번호
	public E_MainContentType mMainContentType 	= E_MainContentType.Event;                            // 매인콘텐츠_업로드유형
	public long	mContentUUID					= 0;                                                     // 컨텐츠_타겟고유번호
	public String mLanguageISO					= "";                                                    // 콘텐츠언어
	public int mMainContentIndex				= 0;                                                     // 매인콘텐츠_순서
	public String mMainContentTitle    			= "";                                                      // 매인콘텐츠_타이틀
	public String mRedirectURL					= "";                                                     // 이동URL
	/**
	 * This starts as true, so it stays true unless a caller sets it to false.
	 */
	public boolean mIsQATestDevice				= true;                                                  // QA_TestDevice구분
	public JMDate mDateTime_Created				= new JMDate();                               // 등록시간
	public SNS3Key mS3Key_ContentImage			= new SNS3Key();                           // 매인콘텐츠이미지표시용 S3_KEY
	public JMDate mStartDate					= new JMDate();                                                 // 콘텐츠_시작시간
	public JMDate mEndDate						= new JMDate();                                                   // 콘텐츠_종료시간
	
	public String getS3Key_Main_Banner_Image(int idx)
	{
		// Builds the name with the banner-image key builder from mMainContentUUID and idx; nothing
		// is stored.
		return Tool_Common.getS3Key_Main_Banner_Image(mMainContentUUID, idx);
	}

	public void setS3Key_Main_Content_Image(int idx) throws Exception
	{
		// This uses the content-image key builder. The URL below is signed from the stored key, so
		// the key must come first. If signing throws, the new key sits with the old URL.
		mS3Key_ContentImage.mS3Key			= Tool_Common.getS3Key_Main_Content_Image(mMainContentUUID, idx);
		mS3Key_ContentImage.mCloudFrontUrl	= Tool_AWS.createSignedURLForCloudFront(mS3Key_ContentImage.mS3Key);
	}
	
	public SNMainContent()
	{
		super();
	}
	
}
