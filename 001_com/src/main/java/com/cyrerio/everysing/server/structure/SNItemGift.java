/*
 * Describes a giftable item with its price, gift type, daily limit and conversion point, plus two
 * S3 keys. setS3Key_Item_Gift_Image fills both keys and their signed URLs from mItemUUID and the
 * two last-file indexes.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemGiftType;

public class SNItemGift extends JMStructure
{
	public long			mItemUUID						= 0;
	public String		mItemName						= "";
	public int			mItemPriceCoin					= 0;                                         // 상품가격 코인
	public E_ItemGiftType mItemGiftType					= E_ItemGiftType.Normal;                     // 상품 기프트 타입
	public int			mItemGiftLimit					= 0;                                         // 상품 기프트하루제한수량
	public int			mConvertPoint 					= 0;
	public JMDate		mDateTime_Created				= new JMDate();
	public boolean		mIsPublish						= false;
	
	/**
	 * Both indexes start at -1 and are passed unchanged into the key builders, so load them before
	 * building keys.
	 */
	public int			mLastFileIDX_ItemImage			= -1;                                          // 최신 상품이미지
	public int			mLastFileIDX_Thumbnail			= -1;                                         // 최신 상품썸네일이미지
	public SNS3Key	mS3Key_Gift_ItemImage				= new SNS3Key();                             // 상품전체이미지표시용 S3_KEY
	public SNS3Key	mS3Key_Gift_ThumbnailImage			= new SNS3Key();                             // 상품썸네일이미지표시용 S3_KEY	
	
	public void setS3Key_Item_Gift_Image() throws Exception
	{
		mS3Key_Gift_ItemImage.mS3Key		= Tool_Common.getS3Key_Item_Gift_Image(mItemUUID, mLastFileIDX_ItemImage);
		// Each URL is signed from the key set just above it, so the key must come first. If either
		// signing call throws, the pairs after it stay unchanged.
		mS3Key_Gift_ItemImage.mCloudFrontUrl= Tool_AWS.createSignedURLForCloudFront(mS3Key_Gift_ItemImage.mS3Key);
		
		mS3Key_Gift_ThumbnailImage.mS3Key		= Tool_Common.getS3Key_Item_Gift_Thumbnail_Image(mItemUUID, mLastFileIDX_Thumbnail);
		mS3Key_Gift_ThumbnailImage.mCloudFrontUrl= Tool_AWS.createSignedURLForCloudFront(mS3Key_Gift_ThumbnailImage.mS3Key);
	}
	
	public SNItemGift()
	{
		super();
	}
	
}
