/*
 * Records one notification sent to a user: who it is for and from, when, its type and message, and
 * whether it was pushed and clicked. It also holds the related posting, club, badges, rank and
 * image, plus optional lucky-draw, deep-link and toast data. It has no methods, and the
 * constructor keeps every field default.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_BadgeType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;

public class SNNotificationHistory extends JMStructure
{
	/**
	 * This is a string id, unlike the long history ids in the other structures here.
	 */
	public String	mHistoryUUID		= "";                                         // 푸시히스토리_고유번호
	public long		mUserUUID_To		= 0;                                          // 받는회원
	public JMDate	mDateTime_Notification = new JMDate();                             // 노티피케이션시간
	public E_NotificationHistoryType	mNotificationHistoryType	= E_NotificationHistoryType.Posting_Like;                  // 푸시_히스토리_타입
	public String	mMessage			= "";                                         // 푸시메시지
	/**
	 * Both this flag and mIsClicked start as true, so a new record reads as pushed and clicked
	 * until set otherwise.
	 */
	public boolean	mIsPushed			= true;                                           // 푸시전송유무
	
	public boolean	mIsClicked			= true;                                           // 푸시클릭유무
	public String	mUserUUIDTo_UUID	= "";                                       // 받는회원_uuid
	public long		mUserUUID_From		= 0;                                        // 보낸회원
	public long		mUserPostingUUID	= 0;                                             // 관련사용자포스팅ID
	public long		mClubUUID			= 0;                                                  // 관련 클럽_번호
	public E_UserPosting_BadgeType	mPostingBadgeType	=  E_UserPosting_BadgeType.Weekly;                    // 포스팅_배지_타입
	public E_BadgeType	mUserBadgeType	= E_BadgeType.Reward_DuetGuest;                         // 획득 회원 배지 타입
	
	/**
	 * This starts at -1, while the numeric ids start at 0.
	 */
	public int		mTagIDX				= -1;                                           // 푸쉬타겟태그번호
	public int		mRankStep			= 0;                                            // 획득 랭킹
	public SNS3Key	mS3Key_Image		= new SNS3Key();                               // 관련이미지표시용 S3_KEY
	/**
	 * The lucky-draw flag starts false, with an empty link and a zero recipient.
	 */
	public boolean  mIsLuckydrawUsed    = false;									// 관련 이미지 럭키드로우 사용 여부
	public String	mLuckydrawURL       = "";										// 럭키드로우 URL
	public long		mLuckydrawUserUUID  = 0;							            // 럭키드로우 응모 받는 사람
	public String	mDeepLinkURL        = "";										// 딥링크 URL
	public String	mToastMessage		= "";									    // 토스트 메세지
	
	public SNNotificationHistory()
	{
		super();
	}
	
}
