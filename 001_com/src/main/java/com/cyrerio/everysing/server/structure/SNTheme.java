package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNTheme extends JMStructure
{
	/**
	 * 테마 UUID
	 */
	public long mThemeUUID = 0;

	/**
	 * 테마명
	 */
	public String mThemeName = "";

	/**
	 * 선택 여부
	 */
	public boolean mIsPicked = false;

	/**
	 * 배너 와이드 이미지 S3Key 및 CloudFront URL
	 */
	public SNS3Key mS3Key_Wide = new SNS3Key();

	/**
	 * 배너 스퀘어 이미지 S3Key 및 CloudFront URL
	 */
	public SNS3Key mS3Key_Square = new SNS3Key();

	/**
	 * 테마별 곡 카운트
	 */
	public int mCount_Songs = 0;

	/**
	 * Themes compare by mThemeUUID only.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(o instanceof  SNTheme)
		{
			SNTheme theme = (SNTheme)o;
			return this.mThemeUUID == (theme.mThemeUUID);
		}
		else
		{
			return super.equals(o);
		}
	}

	public String getS3Key_Square_Image(int widthSize)
	{
		// Both image getters pass -1 as the middle argument, so only theme UUID and width change
		// the key.
		return Tool_Common.getS3Key_Theme_Square_Image(mThemeUUID, -1, widthSize);
	}

	public String getS3Key_Wide_Image(int widthSize)
	{
		return Tool_Common.getS3Key_Theme_Wide_Image(mThemeUUID, -1, widthSize);
	}
}
