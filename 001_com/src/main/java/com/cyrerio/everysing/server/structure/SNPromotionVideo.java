/*
 * Links a promotion to its thumbnail and video S3 keys and a YouTube external key with a playback
 * flag; both keys start as empty SNS3Key objects.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNPromotionVideo extends JMStructure
{
	public long			mPromotionUUID;
	public SNS3Key		mS3Key_Thumbnail;
	public SNS3Key		mS3Key_Video;
	public String		mYoutube_ExternalKey;
	public boolean		mIsYoutubePlay;

	public SNPromotionVideo()
	{
		mPromotionUUID = 0;
		mS3Key_Thumbnail = new SNS3Key();
		mS3Key_Video = new SNS3Key();
		mYoutube_ExternalKey = "";
		mIsYoutubePlay = false;
	}
}
