/*
 * Holds one user's profile, account status, counters, image references and VIP ticket state as a
 * JMStructure record with public fields. Its helper methods read those fields to derive values:
 * gender codes and localized gender labels, a decade age group, a birthday plausibility check, S3
 * keys with signed CloudFront URLs for the profile and cover images, and a VIP tier parsed from
 * the ticket code. The image setters read mUserUUID, the image index fields and the default-image
 * flags, so those must be filled before the setters are called. setPrivacy and setVIPTicketType
 * change the record in place.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;

public class SNUser extends JMStructure
{
	/**
	 * mGender holds one of these three codes. The empty code means unset, and the instance gender
	 * helpers treat any value other than the two letters the same way as unset.
	 */
	public static final transient String Gender_Male = "M";
	public static final transient String Gender_Female = "F";
	public static final transient String Gender_None = "";
	
	/**
	 * Zero means no user is loaded: isAssigned requires a positive value, equals compares only
	 * this field, and the S3 key builders embed it.
	 */
	public long									mUserUUID									= 0;
	public String								mUserString									= "";
	public String								mName										= "";
	public String								mNickName									= "";
	public String								mEmail										= "";
	public String 								mUserComment 								= "";
	public String								mNickName_Color								= "";
	public String								mGender										= Gender_None;
	public String								mNationality								= "";
	public String								mLanguageISO								= "";
	public JMDate								mBirthDay									= new JMDate();
	public String								mPicture									= "";
	public JMDate								mRegDate									= new JMDate();
	/**
	 * A new instance starts in the leaved status rather than an active one, and keeps it until the
	 * field is overwritten.
	 */
	public E_UserStatusType						mUserStatusType								= E_UserStatusType.O2_Leaved;
	public JMDate 								mDateTime_LastPasswordChanged 				= new JMDate(0);
	public JMDate 								mDateTime_Joined 							= new JMDate(0);
	public JMDate 								mDateTime_Leaved 							= new JMDate(0);
	public int									mReputation									= 0;
	public long 								mCount_ChannelView 							= 0;
	public int 									mCount_Follower 							= 0;	
	public boolean 								mIsEmailVerified 							= false;
	public E_UserStarType 						mUserStarType 								= E_UserStarType.User;
	public SNClub								mClub 										= new SNClub();
	
	public boolean 								mIsBlock 									= false;
	public boolean								mIsFollow									= false;	
	public SNS3Key								mS3Key_Image								= new SNS3Key();
	public SNS3Key								mS3Key_CoverImage							= new SNS3Key();
	/**
	 * These indexes are part of the keys built by setS3Key_User_Image and
	 * setS3Key_User_Cover_Image, so they must be set before either call.
	 */
	public int									mProfileImgIdx								= 0;
	public int									mCoverImgIdx								= 0;
	/**
	 * When a flag is true, the matching setS3Key method leaves that image's key and URL exactly as
	 * they were.
	 */
	public boolean								mIsDefaultProfileImg						= false;
	public boolean								mIsDefaultCoverImg							= false;
	
	public String  								mSearchResultText 							= "";
	public int									mDailyCount									= 0;

	public boolean								mIsUserVerified								= false;
	public String								mUserVerifiedID								= "";
	public String								mAppleID									= "";
	public boolean								mIsAgree_OptionalPrivacyCollect				= false;
	
	public SNUserVipTicketInfo					mUserVipTicketInfo							= new SNUserVipTicketInfo();
	
	@Override
	public boolean equals(Object pObject) {
		if(pObject instanceof SNUser) {
			return mUserUUID == ((SNUser)pObject).mUserUUID;
		}
		return super.equals(pObject);
	}
	
	/**
	 * Age is the difference of calendar years only, so before this year's birthday it is one
	 * higher than the true age. An age of zero or less, or 70 or more, gives pNoneValue. Ages 1
	 * through 10 give 10, and anything else is floored to its decade, so 34 gives 30 and 69 gives
	 * 60.
	 */
	public int getAgeGroup(int pNoneValue) {
		final int lAge = new JMDate().getYear() - mBirthDay.getYear();
		if(lAge >= 70) {
			return pNoneValue;
		}
		
		if(0 >= lAge) {
			return pNoneValue;
		}
		
		if(10 >= lAge) {
			return 10;
		} else {
			return (lAge / 10) * 10;
		}
	}
	
	/**
	 * Returns the stored code only when it is exactly M or F; empty or any other text yields the
	 * caller's pNoneValue.
	 */
	public String getGender(String pNoneValue)
	{
		if(mGender.compareTo(Gender_Male) == 0) {
			return Gender_Male;
		} else if(mGender.compareTo(Gender_Female) == 0) {
			return Gender_Female;
		} else {
			return pNoneValue;
		}
	}
	
	
	/**
	 * Unset or unrecognized gender yields an empty string rather than a localized placeholder.
	 */
	public String getGenderName() 
	{
		if(mGender.compareTo(Gender_Male) == 0) {
			return LSA.Basic.Male.get();
		} else if(mGender.compareTo(Gender_Female) == 0) {
			return LSA.Basic.Female.get();
		} else {
			return "";
		}
	}
	
	/**
	 * Unlike the instance helpers this has no neutral branch: any code other than M, including the
	 * empty unset code, yields the female honorific, and a null argument throws
	 * NullPointerException from compareTo.
	 */
	public static String getGenderName_honorific(String pGender)
	{
		if(pGender.compareTo(Gender_Male) == 0) {
			return LSA.Basic.Male_honorific.get();
		} else {
			return LSA.Basic.Female_honorific.get();
		}
	}
	
	public String getGenderName_short() {
        if(mGender.compareTo(Gender_Male) == 0) {
            return LSA.Basic.Male_short.get();
        } else if(mGender.compareTo(Gender_Female) == 0) {
            return LSA.Basic.Female_short.get();
        } else {
            return "";
        }
    }

	public S3ImageType getS3ImageType() {
		return S3ImageType.User_Image;
	}
	
	/**
	 * Goes through the two-argument key builder, which is not passed mProfileImgIdx, unlike the
	 * key that setS3Key_User_Image stores.
	 */
	public String getS3Key_User_Image(int pImageIndex) {
		return Tool_Common.getS3Key_User_Image(mUserUUID, pImageIndex);
	}
	
	public boolean isAssigned() {
		return mUserUUID > 0 ?  true : false;
	}
	
	/**
	 * Both year bounds are exclusive, so a birth year equal to either bound counts as invalid.
	 */
	public boolean isBirthDayValid() {
		if(mBirthDay.getYear() > 1930 && mBirthDay.getYear() < 2020) {
			return true;
		} 
		return false;
	}
	
	

	public boolean isMale() {
		return mGender.compareTo(Gender_Male) == 0;
	}
	
	/**
	 * Blanks email, name and gender and replaces the birthday with a freshly constructed JMDate.
	 * UUID, nickname and image fields are kept, so the record still identifies the user.
	 */
	public void setPrivacy() {
		mEmail					= "";
		mName					= "";
		mBirthDay				= new JMDate();
		mGender					= Gender_None;
	}
	
	/**
	 * Does nothing when mIsDefaultCoverImg is true. Otherwise the key is stored before it is
	 * signed, so if signing throws, the new key stays paired with the old URL.
	 */
	public void setS3Key_User_Cover_Image(int pImageIndex) throws Exception
	{
		if(mIsDefaultCoverImg == false) {
			{
			mS3Key_CoverImage.mS3Key					= Tool_Common.getS3Key_User_Cover_Image(mUserUUID, mCoverImgIdx, pImageIndex);
			mS3Key_CoverImage.mCloudFrontUrl 			= Tool_AWS.createSignedURLForCloudFront(mS3Key_CoverImage.mS3Key);
			}
		}
	}
	
	/**
	 * Same flow as the cover-image setter, using mProfileImgIdx and mIsDefaultProfileImg.
	 */
	public void setS3Key_User_Image(int pImageIndex) throws Exception 
	{
		if(mIsDefaultProfileImg == false) {
			{
			mS3Key_Image.mS3Key 						= Tool_Common.getS3Key_User_Image(mUserUUID, mProfileImgIdx, pImageIndex);
			mS3Key_Image.mCloudFrontUrl					= Tool_AWS.createSignedURLForCloudFront(mS3Key_Image.mS3Key);
			}
		}
	}
	
	
	/**
	 * True maps to M and false to F; this helper never produces the unset code.
	 */
	public static String getGenderChar(boolean pGenderByBoolean) {
		if(pGenderByBoolean) {
			return Gender_Male;
		} else {
			return Gender_Female;
		}
	}
	
	
	public void setVIPTicketType()
	{
		// Works whether the ticket code is numeric or text, because only the first character of
		// its string form is checked below. A code of 1500 gives Premium, 2300 gives Basic, and 0
		// or a negative code such as -100 (which starts with "-") gives None.
		String lTicketCode = String.valueOf(mUserVipTicketInfo.mTicketCode);
		
		if (lTicketCode.startsWith("1")) 
		{	// Premium 로 구독권을 구매 한 경우
			
			mUserVipTicketInfo.mVipTicketType = E_VipTicketType.Premium; 
		} 
		else 
		{
			if (lTicketCode.startsWith("2")) 
			{	// Basic 으로 구독권을 구매한 경우
				
				mUserVipTicketInfo.mVipTicketType = E_VipTicketType.Basic; 
			}
			else 
			{
				mUserVipTicketInfo.mVipTicketType = E_VipTicketType.None;
			}
			
		}
	}
}
