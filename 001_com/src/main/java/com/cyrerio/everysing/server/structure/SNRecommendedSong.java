/*
 * Groups a list of recommended SNSong entries with the display data for one recommendation block:
 * an album image key, banner short text, banner title, detail title and a recommend type.
 * mCount_Songs is a separate int that nothing here keeps in step with the list, so whoever fills
 * the list must set it. Defaults are an empty list, mIsRecommended true and the Artist type.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;

public class SNRecommendedSong extends JMStructure
{
	public JMVector<SNSong>  mList_Songs_Recommended;
	public int               mCount_Songs;
    /** 앨범 이미지 Key **/
	public SNS3Key mS3Key_AlbumImage;
	/**배너 쇼트*/
	public String	mBannerShort;
	/**배너 제목*/
	public String	mBannerTitle;
	/**검색결과, 더보기 타이틀*/
	public String	mDetailTitle;
	
	public boolean 						mIsRecommended;
	public E_SongRecommendType			mSongRecommendedType;
	
	public SNRecommendedSong()
	{
		mList_Songs_Recommended = new JMVector<SNSong>(SNSong.class);
		mCount_Songs = 0;
		mS3Key_AlbumImage = new SNS3Key();
		mBannerShort = "";
		mBannerTitle = "";
		mDetailTitle = "";
		mIsRecommended = true;
		mSongRecommendedType = E_SongRecommendType.Artist;
	}
}
