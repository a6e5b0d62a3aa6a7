/*
 * Describes one main-screen banner with its type, target content, redirect link, language, order,
 * test-device flag, creation time, display window and image key. setS3Key_Main_Banner_Image stores
 * the image key for mMainBannerUUID and the given index, then a signed URL built from that key.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_MainBannerType;

public class SNMainBanner extends JMStructure
{
	public long mMainBannerUUID				= 0;                                                     // 매인배너_고유번호
	public E_MainBannerType mMainBannerType = E_MainBannerType.Event;                             // 매인배너_업로드유형
	public long mContentUUID				= 0;                                                       // 컨텐츠_타겟고유번호
	public String mRedirectURL				= "";                                                      // 이동URL
	public String mLanguageISO				= "";                                                     // 배너언어
	public int mMainBannerIndex				= 0;                                                      // 매인배너_순서
	/**
	 * This starts as true, so it stays true unless a caller sets it to false.
	 */
	public boolean mIsQATestDevice			= true;                                                   // QA_TestDevice구분
	public JMDate mDateTime_Created			= new JMDate();
	public SNS3Key mS3Key_BannerImage		= new SNS3Key();                                // 매인배너이미지표시용 S3_KEY
	public JMDate mStartDate				= new JMDate();                                                  // 배너_시작시간
	public JMDate mEndDate					= new JMDate();                                                    // 배너_종료시간
	
	public void setS3Key_Main_Banner_Image(int idx) throws Exception
	{
		mS3Key_BannerImage.mS3Key		= Tool_Common.getS3Key_Main_Banner_Image(mMainBannerUUID, idx);
		// The URL is built from the key, so it must be signed after the key is set. If signing
		// throws, the new key sits with the old URL.
		mS3Key_BannerImage.mCloudFrontUrl= Tool_AWS.createSignedURLForCloudFront(mS3Key_BannerImage.mS3Key);
	}
	
	public SNMainBanner()
	{
		super();
	}
	
}
