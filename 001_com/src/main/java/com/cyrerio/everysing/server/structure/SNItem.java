/*
 * Holds one sale item's catalogue record: name, category, period, list prices with a discount, a
 * publish flag, a thumbnail key, and its score sections, including a separate duet section.
 * setItemPrice and setThumbnailImage each derive fields from other fields, so set those fields
 * first.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemCategory;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemPeriodType;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemPriceType;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemScoreType;

public class SNItem extends JMStructure
{
	public long	mItemUUID				= 0;
	public String	mItemName				= "";
	public E_ItemCategory	mItemCategory	= E_ItemCategory.Score;
	public E_ItemPeriodType	mItemPeriodType	= E_ItemPeriodType.Time;
	public long	mItemPeriodInSec		= 0;
	public E_ItemPriceType	mItemPriceType	= E_ItemPriceType.All;
	public int	mItemPriceCoin			= 0;
	public int	mItemPricePoint			= 0;
	public double	mDiscountRate		= 0;
	public int	mItemPriceCoinResult	= 0;
	public int	mItemPricePointResult	= 0;
	public String	mItemPeriodDisplay	= "";
	public String	mDescription		= "";
	public boolean	mIsPublish			= false;
	public int	mLastThumbnailIDX		= 0;
	
	public SNS3Key						mS3Key_Thumbnail;
	public E_ItemScoreType				mItemScoreType;
	public JMVector<SNItemScoreSection>	mList_ItemScoreSections;
	public SNItemScoreSection			mItemScoreSection_Duet;
	
	public void setItemPrice()
	{
		// The result is cut toward zero after the discount is applied. For example, coin 999 at
		// rate 0.15 gives 999*0.85 = 849.15, which is stored as 849. A rate of 0 keeps the list
		// price.
		mItemPriceCoinResult	= (int)(mItemPriceCoin *(1 - mDiscountRate));
		mItemPricePointResult	= (int)(mItemPricePoint *(1 - mDiscountRate));
	}
	
	public void setThumbnailImage() throws Exception
	{
		// The key is built from mItemUUID and mLastThumbnailIDX. The URL on the next line is
		// signed from this new key, so the order matters. If signing throws, the key is already
		// replaced but the URL is not.
		mS3Key_Thumbnail.mS3Key			= Tool_Common.getS3Key_Item_Thumbnail_Image(mItemUUID, mLastThumbnailIDX);
		mS3Key_Thumbnail.mCloudFrontUrl	= Tool_AWS.createSignedURLForCloudFront(mS3Key_Thumbnail.mS3Key);
	}
	
	public SNItem()
	{	
		super();
		mS3Key_Thumbnail		= new SNS3Key();
		mItemScoreType			= E_ItemScoreType.Artist;
		mList_ItemScoreSections	= new JMVector<SNItemScoreSection>(SNItemScoreSection.class);
		mItemScoreSection_Duet	= new SNItemScoreSection();
	}
	
}
