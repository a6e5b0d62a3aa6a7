package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

/**
 * 곡 하이라이트 정보
 */
public class SNSongHighlight extends JMStructure
{
	/**
	 * PK
	 */
	public long mHighlightUUID = 0;

	/*
	 * 곡 PK
	 */
	public long mSongUUID = 0;

	/***
	 * 하이라이트 길이
	 */
	public int mHighlight_DurationInSec = 0;

	/**
	 * 곡 S3Key 및 CloudFront URL
	 */
	public SNS3Key mS3Key_Highlight_Song_Original = new SNS3Key();
	/**
	 * Other-gender highlight audio, paired with the original highlight key above; each holds an S3
	 * key plus a CloudFront URL.
	 */
	public SNS3Key mS3Key_Highlight_Song_OtherGender = new SNS3Key();

	/**
	 * 가사가 존재하느냐
	 */
	public boolean mIsLyricsExist = false;

	/**
	 * 가사 S3Key 및 CloudFront URL
	 */
	public SNS3Key mS3Key_Highlight_Lyrics = new SNS3Key();


}
