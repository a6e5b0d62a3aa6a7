/*
 * Groups the score files of one item section. It builds that section's thumbnail key and signed
 * URL from mItemUUID, mSection and mLastThumbnailIDX.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

public class SNItemScoreSection extends JMStructure
{
	public long mItemUUID			= 0;                                             // 상품_고유번호
	public int	mSection			= 0;                                              // 섹션번호
	public int	mLastThumbnailIDX	= 0;                                       // 최신_섹션썸네일이미지
	public SNS3Key	mS3Key_Thumbnail= new SNS3Key();                            // 섹션썸네일이미지표시용 S3_KEY
	
	/**
	 * Holds SNItemScore entries; the constructor creates it empty.
	 */
	public JMVector<SNItemScore>	mList_ScoreFiles;
	
	public void setScoreSectionThumbnail() throws Exception
	{
		// The key is written before the URL is signed from it. If signing throws, the new key sits
		// beside the old URL.
		mS3Key_Thumbnail.mS3Key			= Tool_Common.getS3Key_Item_Score_Thumbnail_Image(mItemUUID, mSection, mLastThumbnailIDX);
		mS3Key_Thumbnail.mCloudFrontUrl	= Tool_AWS.createSignedURLForCloudFront(mS3Key_Thumbnail.mS3Key);
	}
	
	public SNItemScoreSection()
	{
		super();
		
		mS3Key_Thumbnail= new SNS3Key();
		mList_ScoreFiles= new JMVector<SNItemScore>(SNItemScore.class);
	}
	
}
