/*
 * Represents one user posting: its identity, status, privacy and external-platform link, its
 * author, song, recording and duet data, counters, badges, gift and donation tallies, contest
 * data, and the S3 keys for its media. The getters only build key or URL strings from the posting
 * UUID. The setS3Key methods store those keys in SNS3Key fields and sign each one through
 * Tool_AWS, which can throw; any field already assigned keeps its new value. equals and hashCode
 * both use mUserPostingUUID, so postings can serve as keys in hashed collections.
 * setS3Key_Video_Part needs mUserRecorded to be filled first.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ExternalType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ShowableStatus;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_StarStatus;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_Status;
import com.cyrerio.everysing.server.dbstr_enum.E_VideoPartDisplay;

public class SNUserPosting extends JMStructure
{
	/**
	 * Identity of the posting: equals, hashCode and every key and URL builder below derive from
	 * it.
	 */
	public SNUUID								mUserPostingUUID							= new SNUUID();
	public long									mOriginalPostingUUID						= 0;
	/**
	 * Together with mUserPosting_ExternalKey, this selects how getURL_Thumbnail and
	 * getURL_UserPosting build their links.
	 */
	public E_UserPosting_ExternalType			mUserPosting_ExternalType					= E_UserPosting_ExternalType.None;
	public String								mUserPosting_ExternalKey					= "";
	/**
	 * The default uploaded status does not pass isAvailable, which accepts only the two S99
	 * statuses.
	 */
	public E_UserPosting_Status					mUserPosting_Status							= E_UserPosting_Status.S01_Uploaded;
	public String								mUserPosting_StatusDescription				= "";
	@Deprecated
	public E_UserPosting_ShowableStatus			mUserPosting_ShowableStatus					= E_UserPosting_ShowableStatus.S01_Uploaded;
	public E_UserPosting_PrivacySetting			mUserPosting_PrivacySetting					= E_UserPosting_PrivacySetting.Private;
	public String 								mCountryISO									= "";
	public String								mLanguageISO								= "";
	public JMDate								mDateTime_Posted							= new JMDate();
	public JMDate 								mDateTime_Edited							= new JMDate();
	public String								mTitle										= "";
	public String								mPosting									= "";
	@Deprecated
	public String 								mUserString 								= "";
	public SNUser 								mUser 										= new SNUser();
	/**
	 * Duet partners; mDuetType defaults to Solo, and nothing here ties it to the list's size.
	 */
	public JMVector<SNDuet> 					mList_Duets 								= new JMVector<SNDuet>(SNDuet.class);
	public E_DuetType 							mDuetType 									= E_DuetType.Solo;
	public E_SingUserType 						mSingUserType 								= E_SingUserType.User;	
	public SNSong								mSong										= new SNSong();
	/**
	 * setS3Key_Video_Part builds its keys from this record's mUserRecordedUUID rather than from
	 * the posting UUID.
	 */
	public SNUserRecorded 						mUserRecorded								= new SNUserRecorded();
	public JMVector<SNUserPostingBadge> 		mBadgeList 									= new JMVector<SNUserPostingBadge>(SNUserPostingBadge.class);
	public int 									mDurationInSec 								= 0;
	public int									mCount_View									= 0;
	public int									mCount_Like									= 0;
	public int									mCount_Comment								= 0;
	public int									mCount_Report								= 0;
	public int 									mCount_Duet									= 0;
	public int 									mCount_Gift									= 0;
	@Deprecated
	public long                  				mCount_ChannelView                          = 0;
	public long									mContest_Score								= 0;
	public boolean								mIsLiked									= false;
	public boolean 								mIsMyPosting 								= false;
	public boolean 								mIsExist 									= false;
	public boolean 								mIsPublish 									= true;
	public boolean 								mIsShowable 								= true;
	
	public int 									mSkin_Number 								= 0;

	public boolean 								mReadyToPlay 								= false;

	public int 									mBackgroundImage_Count 						= 0;
	public int 									mBackgroundImage_ThumbnailIndex 			= -1;
	@Deprecated	
	public SNFDEpisode 							mEpisode 									= new SNFDEpisode();
	@Deprecated 
	public String								mStarName 									= "";
	/**
	 * The square, wide and portrait thumbnails are filled by setS3Key_Posting_Image. The video,
	 * portrait video and highlight keys are filled by setS3Key_Video, the part keys by
	 * setS3Key_Video_Part, and the audio part by setS3Key_Audio_Part.
	 */
	public SNS3Key 								mS3Key_VideoThumbnail 						= new SNS3Key();
	public SNS3Key 								mS3Key_VideoThumbnail_Square				= new SNS3Key();
	public SNS3Key 								mS3Key_VideoThumbnail_Wide					= new SNS3Key();
	public SNS3Key 								mS3Key_VideoThumbnail_Portrait				= new SNS3Key();
	public SNS3Key 								mS3Key_Video 								= new SNS3Key();
	public SNS3Key 								mS3Key_Video_Portrait 						= new SNS3Key();
	public SNS3Key 								mS3Key_VideoPart 							= new SNS3Key();
	public SNS3Key 								mS3Key_VideoPart_Android 					= new SNS3Key();
	public SNS3Key 								mS3Key_AudioPart 							= new SNS3Key();
	public SNS3Key 								mS3Key_Video_Highlight 						= new SNS3Key();
	@Deprecated
	public E_UserPosting_StarStatus 			mUserPosting_StarStatus 					= E_UserPosting_StarStatus.None;
	public E_VideoPartDisplay 					mVideoPartDisplay 							= E_VideoPartDisplay.Left;
	
	public SNPromotion 							mPromotion 									= new SNPromotion();
	@Deprecated 
	public SNFujiApplyInfo 						mFujiApplyInfo 								= new SNFujiApplyInfo();
	public JMVector<SNItemGiftCount> 			mList_ItemGiftCount 						= new JMVector<SNItemGiftCount>(SNItemGiftCount.class);
	public boolean 								mIsContest									= false;
	public int               					mCount_Donation                             = 0;
	public int               					mDonationAmount_Total                       = 0;
	public JMVector<SNItemDonationCount>		mList_ItemDonationCount						= new JMVector<>(SNItemDonationCount.class);
	public boolean								mIsLeavedContestWinner						= false; // false : 탈퇴하지 않은 사용자가 컨테스트 우승한 경우, true : 탈퇴한 사용자가 컨테스트 우승한 경우
	public boolean								mIsContestWinner							= false; // false : 일반 컨테스트 우승자 아닌 경우, true : 일반 컨테스트 우승한 경우
	public SNContest 							mContest 									= new SNContest(); 
	public String								mUserPostingThumbnail						= "";
	
	@Override
	public boolean equals(Object pObject) 
	{
		if(pObject instanceof SNUserPosting) 
		{
			// Equality is delegated to SNUUID.equals on the two posting identifiers; all other
			// fields are ignored.
			return mUserPostingUUID.equals(((SNUserPosting)pObject).mUserPostingUUID);
		}
		return super.equals(pObject);
	}
	
	@Override
	public int hashCode() 
	{
		long uuid = mUserPostingUUID.getUUID();
		// Folds the 64-bit UUID into an int by XOR of its upper and lower 32 bits, the same mixing
		// Long.hashCode uses. For example, 0x0000000300000005 gives 3 ^ 5 = 6.
		return (int)(uuid ^ (uuid >>> 32));
	}
	
	public String getS3Key_Audio() {
		return Tool_Common.getS3Key_Posting_User_Audio(mUserPostingUUID);
	}
	
	public String getS3Key_Audio_Image() {
		return Tool_Common.getS3Key_Posting_User_Audio_Image(mUserPostingUUID, 0);
	}
	
	public String getS3Key_Posting_Square(int pImageIndex) {
		return Tool_Common.getS3Key_Posting_User_Square(mUserPostingUUID, pImageIndex);
	}
	
	public String getS3Key_Posting_Wide(int pImageIndex) {
		return Tool_Common.getS3Key_Posting_User_Wide(mUserPostingUUID, pImageIndex);
	}
	
	public String getS3Key_Video() {
		return Tool_Common.getS3Key_Posting_User_Video(mUserPostingUUID);
	}
	
	public String getS3Key_Video_Thumbnail() {
		return Tool_Common.getS3Key_Posting_User_Video_Thumbnail(mUserPostingUUID);
	}
	
	/**
	 * Only YouTube postings get a thumbnail URL, built from the external key. Every other external
	 * type, including None, falls through to null, so callers must handle null.
	 */
	public String getURL_Thumbnail() {
		switch(mUserPosting_ExternalType) {
		case Youtube:
			return Tool_Common.getURL_Youtube_Thumbnail(mUserPosting_ExternalKey);
		}
		
		return null;
	}
	
	/**
	 * Iqiyi postings use their own link form; every other external type, including None, uses the
	 * default posting URL.
	 */
	public String getURL_UserPosting() {
		if(mUserPosting_ExternalType == E_UserPosting_ExternalType.Iqiyi) {
			return Tool_Common.getURL_UserPosting_Iqiyi(mUserPostingUUID);
		} 
		return Tool_Common.getURL_UserPosting(mUserPostingUUID);
	}
	
	public String getURL_UserPosting_Test() {
		return Tool_Common.getURL_UserPosting_Test(mUserPostingUUID);
	}
	
	public boolean isAvailable() {
		return mUserPosting_Status == E_UserPosting_Status.S99_Available
				|| mUserPosting_Status == E_UserPosting_Status.S99_AvailableFromEverysingOnly;
	}
	
	public void setS3Key_Audio_Part() throws Exception {
		// Passes the raw long mUUID, whereas getS3Key_Audio passes the SNUUID object, so the two
		// go through different overloads.
		mS3Key_AudioPart.mS3Key 					= Tool_Common.getS3Key_Posting_User_Audio(mUserPostingUUID.mUUID);
		mS3Key_AudioPart.mCloudFrontUrl 			= Tool_AWS.createSignedURLForCloudFront(mS3Key_AudioPart.mS3Key);
	}

	public void setS3Key_Posting_Image() throws Exception {
		// Uses the default sizes: 340 for the square thumbnail and 852 for the wide one.
		setS3Key_Posting_Image(340, 852); 
	}
		
	/**
	 * Fills the square, wide and portrait thumbnails in that order, storing each key before
	 * signing it. If a signing call throws, the thumbnails after it keep their old values. The
	 * portrait key takes no size argument.
	 */
	public void setS3Key_Posting_Image(int pWidthSquare,int pWidthWide) throws Exception
	{		
		mS3Key_VideoThumbnail_Square.mS3Key 		= Tool_Common.getS3Key_Posting_User_Square(mUserPostingUUID, pWidthSquare);
		mS3Key_VideoThumbnail_Square.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_VideoThumbnail_Square.mS3Key);
		
		mS3Key_VideoThumbnail_Wide.mS3Key 			= Tool_Common.getS3Key_Posting_User_Wide(mUserPostingUUID, pWidthWide);
		mS3Key_VideoThumbnail_Wide.mCloudFrontUrl 	= Tool_AWS.createSignedURLForCloudFront(mS3Key_VideoThumbnail_Wide.mS3Key);	
		
		mS3Key_VideoThumbnail_Portrait.mS3Key				= Tool_Common.getS3Key_Posting_User_Portrait(mUserPostingUUID.mUUID);
		mS3Key_VideoThumbnail_Portrait.mCloudFrontUrl 		= Tool_AWS.createSignedURLForCloudFront(mS3Key_VideoThumbnail_Portrait.mS3Key);
	}
	
	public void setS3Key_Video() throws Exception
	{
		// The main and portrait videos always receive signed URLs; the highlight below is signed
		// only when it exists.
		mS3Key_Video.mS3Key 						= Tool_Common.getS3Key_Posting_User_Video(mUserPostingUUID);
		mS3Key_Video.mCloudFrontUrl 				= Tool_AWS.createSignedURLForCloudFront(mS3Key_Video.mS3Key);
		
		mS3Key_Video_Portrait.mS3Key 				= Tool_Common.getS3Key_Posting_User_Video_Portrait(mUserPostingUUID.mUUID);
		mS3Key_Video_Portrait.mCloudFrontUrl 		= Tool_AWS.createSignedURLForCloudFront(mS3Key_Video_Portrait.mS3Key);
		
		mS3Key_Video_Highlight.mS3Key 				= Tool_Common.getS3Key_Posting_User_Video_Highlight(mUserPostingUUID.mUUID);
		// The highlight key is always updated. If no S3 object exists at that key, mCloudFrontUrl
		// keeps its previous value instead of being signed.
		if(Tool_AWS.isS3FileExist(mS3Key_Video_Highlight.mS3Key)) {
			mS3Key_Video_Highlight.mCloudFrontUrl		= Tool_AWS.createSignedURLForCloudFront(mS3Key_Video_Highlight.mS3Key);	
		}
		
	}
	
	public void setS3Key_Video_Part() throws Exception
	{
		// Both part keys come from the recorded UUID, and the Android variant has a separately
		// built key and URL.
		mS3Key_VideoPart.mS3Key 					= Tool_Common.getS3Key_Recorded_User_Video_Part(mUserRecorded.mUserRecordedUUID);
		mS3Key_VideoPart.mCloudFrontUrl 			= Tool_AWS.createSignedURLForCloudFront(mS3Key_VideoPart.mS3Key);
		
		mS3Key_VideoPart_Android.mS3Key 			= Tool_Common.getS3Key_Recorded_User_Video_Part_Android(mUserRecorded.mUserRecordedUUID);
		mS3Key_VideoPart_Android.mCloudFrontUrl 	= Tool_AWS.createSignedURLForCloudFront(mS3Key_VideoPart_Android.mS3Key);
	}
}
