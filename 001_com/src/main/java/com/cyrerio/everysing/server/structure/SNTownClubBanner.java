package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

public class SNTownClubBanner extends JMStructure
{
	/**
	 * 배너 UUID
	 */
	public long mTownClubBannerUUID = 0;

	/**
	 * 배너 Title
	 */
	public String mTitle = "";

	/**
	 * 배너 Sub Text
	 */
	public String mSubText = "";

	/**
	 * 배너 Title Text Color 코드
	 */
	public String mTitleColor = "";

	/**
	 * 배너 Sub Text Color 코드
	 */
	public String mSubTextColor = "";

	/**
	 * 배너 이미지 버전 인덱스
	 */
	public int mLastImageIDX = 0;

	/**
	 * 배너 이미지 가로 크기
	 */
	public int mImageWidth = 0;

	/**
	 * 배너 이미지 세로 크기
	 */
	public int mImageHeight = 0;

	/**
	 * 배너 이미지 S3Key
	 */
	public SNS3Key mS3Key_Image = new SNS3Key();


	/**
	 * Builds the key from the banner UUID and mLastImageIDX, then signs it; the key must be set
	 * first because the URL is signed from it.
	 */
	public void setS3Key_TownClubBanner() throws Exception
	{
		this.mS3Key_Image.mS3Key = Tool_Common.getS3Key_Town_Club_Banner_Image(mTownClubBannerUUID, mLastImageIDX);
		this.mS3Key_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(this.mS3Key_Image.mS3Key);
	}
}
