/*
 * Holds everything about a promotion: banner text and dates, the recording modes and posting
 * displays allowed, sharing options, S3 image keys with sizes, redirect targets and
 * partner-channel details. Two behaviours sit on top of the fields: building the apply link from
 * mPromotionApplyURL, and filling the partner-channel image key plus its signed CloudFront URL.
 * The constructor gives every string "", every flag false, every SNS3Key a new empty instance and
 * each enum a default, so callers can dereference any field without null checks.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_PromotionBannerRedirectType;
import com.cyrerio.everysing.server.dbstr_enum.E_PromotionNameType;
import com.cyrerio.everysing.server.dbstr_enum.E_PromotionPostingPrivacy;
import com.cyrerio.everysing.server.dbstr_enum.E_PromotionRecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_PromotionRedirectType;


public class SNPromotion extends JMStructure
{
    // Banner
    public long 			mPromotionUUID;
    public E_PromotionNameType   mPromotionNameType;
    public String 			mPromotionNameText;
    public String 			mPromotionNameColor;
    public String 			mPromotionDescriptionTitle;
    public String 			mPromotionDescription;
    public String 			mPromotionSongName;
    public String 			mPromotionCompany;
    public JMDate 			mPromotionDate_Start;
    public JMDate 			mPromotionDate_End;
    public boolean 			mIsPromotionIng;
    // Recording
    public E_PromotionRecordMode   mPromotionRecordMode;
    public boolean			mIsSingWithStar;
    public boolean			mIsSingSolo;
    public boolean			mIsSingDuet;
    public boolean			mIsSingFreeStyle;
    public boolean			mIsDisplayPostingSolo;
    public boolean 			mIsDisplayPostingDuet;
    public boolean 			mIsDisplayPostingPart;
    public boolean 			mIsReadyToPlay;
    public boolean			mIsYoutubeAuth;
    // Sharing
    public boolean			mIsDirectUpload;
    public boolean			mShareFacebook;
    public boolean			mShareTwitter;
    public boolean			mShareKakaoTalk;
    public boolean			mShareKakaoStory;
    /**
     * Each SNS3Key pairs a storage key with a CloudFront URL; within this class only the
     * partner-channel key is filled, in setS3Key_PartnerChannelImage.
     */
    public SNS3Key  		mS3Key_Main_Banner_Image;
    public SNS3Key  		mS3Key_Logo_Image;
    public int   			mImageWidth_Logo;
    public int   			mImageHeight_Logo;
    public String 			mPromotionSingOptionText;
    public String 			mPromotionSingWithStarSubText;
    public SNS3Key  		mS3Key_SingOption_Image;
    public int   			mImageWidth_SingOption;
    public int   			mImageHeight_SingOption;
    public E_PromotionPostingPrivacy mPromotionPostingPrivacy;
    // Redirect
    public E_PromotionBannerRedirectType mPromotionBannerRedirectType;
    public long             mPromotionBannerRedirectUUID;
    public E_PromotionRedirectType mPromotionRedirectType;
    public long 			mPromotionRedirectUUID;
    public String 			mPromotionRedirectURL;
    /**
     * Used as the literal prefix in getPromotionApplyURL, which appends "pm=" with no separator,
     * so the stored value must already end with '?' or '&' for a well-formed query string.
     */
    public String 			mPromotionApplyURL;
    // Partner Channel Info
    public long 			mPartnerEventUUID;
    public String 			mPartnerTitle;
    public String 			mPartnerTitleColor;
    public String 			mPartnerSubText;
    public String 			mPartnerSubTextColor;
    /**
     * Index that setS3Key_PartnerChannelImage feeds into the key together with mPromotionUUID; set
     * it before calling that method.
     */
    public int   			mLastProductFileIDX_PartnerChannel_Image;
    public int   			mPartnerImageWidth;
    public int   			mPartnerImageHeight;
    public SNS3Key  		mS3Key_PartnerChannel_Image;

    public SNPromotion()
    {
        mPromotionUUID = 0;
        mPromotionNameType = E_PromotionNameType.Text;
        mPromotionNameText = "";
        mPromotionNameColor = "";
        mPromotionDescriptionTitle = "";
        mPromotionDescription = "";
        mPromotionSongName = "";
        mPromotionCompany = "";
        mPromotionDate_Start = new JMDate();
        mPromotionDate_End = new JMDate();
        mIsPromotionIng = false;
        mPromotionRecordMode = E_PromotionRecordMode.All;
        mIsSingWithStar = false;
        mIsSingSolo = false;
        mIsSingDuet = false;
        mIsSingFreeStyle = false;
        mIsDisplayPostingSolo = false;
        mIsDisplayPostingDuet = false;
        mIsDisplayPostingPart = false;
        mIsReadyToPlay = false;
        mIsYoutubeAuth = false;
        mIsDirectUpload = false;
        mShareFacebook = false;
        mShareTwitter = false;
        mShareKakaoTalk = false;
        mShareKakaoStory = false;
        mS3Key_Main_Banner_Image = new SNS3Key();
        mS3Key_Logo_Image = new SNS3Key();
        mImageWidth_Logo = 0;
        mImageHeight_Logo = 0;
        mPromotionSingOptionText = "";
        mPromotionSingWithStarSubText = "";
        mS3Key_SingOption_Image = new SNS3Key();
        mImageWidth_SingOption = 0;
        mImageHeight_SingOption = 0;
        mPromotionPostingPrivacy = E_PromotionPostingPrivacy.All;
        mPromotionBannerRedirectType = E_PromotionBannerRedirectType.PromotionPage;
        mPromotionBannerRedirectUUID = 0;
        mPromotionRedirectType = E_PromotionRedirectType.WebPage;
        mPromotionRedirectUUID = 0;
        mPromotionRedirectURL = "";
        mPromotionApplyURL = "";
        mPartnerEventUUID = 0;
        mPartnerTitle = "";
        mPartnerTitleColor = "";
        mPartnerSubText = "";
        mPartnerSubTextColor = "";
        mLastProductFileIDX_PartnerChannel_Image = 0;
        mPartnerImageWidth = 0;
        mPartnerImageHeight = 0;
        mS3Key_PartnerChannel_Image = new SNS3Key();
    }

	/**
	 * Shorthand for the three-argument form with source code 0.
	 */
	public String getPromotionApplyURL(long pPromotionUUID, long pUserPostingUUID)
	{
		return getPromotionApplyURL(pPromotionUUID, pUserPostingUUID, 0);
	}
	
	/**
	 * Builds the partner-channel image key from mPromotionUUID, the last partner image index and
	 * the given language, then signs a CloudFront URL for that key. An exception from either step
	 * propagates; if signing throws, the new key stays set while the URL keeps its old value.
	 */
	public void setS3Key_PartnerChannelImage(JMLanguage language) throws Exception 
	{
		this.mS3Key_PartnerChannel_Image.mS3Key = Tool_Common.getS3Key_Promotion_PartnerChannel_Image(mPromotionUUID, mLastProductFileIDX_PartnerChannel_Image, language);
		// Must run after the key assignment above, because the URL is signed for the newly
		// computed key.
		this.mS3Key_PartnerChannel_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(this.mS3Key_PartnerChannel_Image.mS3Key);
		return;
	}
	
	/**
	 * The promotion and posting IDs come from the arguments, not from mPromotionUUID.
	 */
	public String getPromotionApplyURL(long pPromotionUUID, long pUserPostingUUID, int pSourceCode)
	{
		// String.valueOf turns a null base into the text "null" rather than throwing.
		StringBuilder _StringBuilder = new StringBuilder(String.valueOf(mPromotionApplyURL));
		// Example: a base ending in '?' with promotion 5, posting 7 and source 0 yields the base
		// followed by "pm=5&up=7&sc=0".
		_StringBuilder.append("pm=").append(pPromotionUUID).append("&up=");
		_StringBuilder.append(pUserPostingUUID).append("&sc=").append(pSourceCode);
		String $Link = _StringBuilder.toString();
		// Logs the full link at debug level before returning it.
		JMLog.d("PromotionApplyURL :" + $Link);
		return $Link;
	}
}
