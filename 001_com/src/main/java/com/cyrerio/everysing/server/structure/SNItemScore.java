/*
 * Describes one score file within an item section, with its frame layout, image size and
 * commentary. It builds the S3 keys and signed URLs for the file's image and sound. Both setters
 * read mItemUUID, mSection, mScoreSet and mLastFileIDX, so set those before calling either one.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

public class SNItemScore extends JMStructure
{
	public long mItemUUID			= 0;                                // 상품_고유번호
	public int	mSection			= 0;                                // 섹션번호
	public int	mScoreSet			= 0;                               // 개별 악보 세트 번호
	public int	mFrameCount			= 0;                               // 프레임갯수
	public int	mFrameRow			= 0;                                   
	public int	mFrameColumn		= 0;                                 
	public int	mImageWidth			= 0;                                 // 원본이미지넓이
	public int	mImageHeight		= 0;                                // 원본이미지높이
	public int	mLastFileIDX		= 0;                                // 최신_파일인덱스
	public int	mLastThumbnailIDX	= 0;                                  // 최신_썸네일인덱스
	public String mComment			= "";                                  // 해설
	public String mSubComment		= "";                               // 추가해설
	
	public SNS3Key	mS3Key_Image	= new SNS3Key();                             // 악보이미지표시용 S3_KEY
	public SNS3Key	mS3Key_Sound	= new SNS3Key();                            // 음원표시용 S3_KEY
	
	public boolean mIsSoundExist	= false;                                 // 음원존재유무
	
	public void setScoreImage() throws Exception
	{		
		// The signed URL is made from the key written here, so these two steps must stay in this
		// order. If signing throws, the key has changed but the URL still holds its old value.
		mS3Key_Image.mS3Key			= Tool_Common.getS3Key_Item_Score_Image(mItemUUID, mSection, mScoreSet, mLastFileIDX);
		mS3Key_Image.mCloudFrontUrl	= Tool_AWS.createSignedURLForCloudFront(mS3Key_Image.mS3Key);
	}
	
	public void setScoreSound() throws Exception
	{			
		// This uses the same mLastFileIDX as the image, so image and sound share one file index.
		mS3Key_Sound.mS3Key			= Tool_Common.getS3Key_Item_Score_Sound(mItemUUID, mSection, mScoreSet, mLastFileIDX);
		mS3Key_Sound.mCloudFrontUrl	= Tool_AWS.createSignedURLForCloudFront(mS3Key_Sound.mS3Key);
	}
	
	public SNItemScore()
	{
		super();
		
		mS3Key_Image	= new SNS3Key();
		mS3Key_Sound	= new SNS3Key();
	}
	
}
