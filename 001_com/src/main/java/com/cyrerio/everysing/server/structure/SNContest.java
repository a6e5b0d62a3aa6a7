package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_ContestStatus;

/**
 * Contest record. The image setters build per-voice-type keys and sign a URL only when the S3 file
 * exists.
 */
public class SNContest extends JMStructure
{
	public SNUUID 							mContestUUID						= new SNUUID();
	public String 							mContestName 						= "";
	public String							mContestDescription					= "";
	public int								mEntranceFee						= 0;				//	입장료
	public long								mAmount								= 0L;				//	상금
	public long								mFinal_Amount						= 0L;				//	최대상금
	public long								mCurrent_Amount						= 0L;				//	현재상금
	public boolean							mIsTrending							= false;			//	트래딩 여부
	public JMDate 							mDateTime_Start						= new JMDate();		//	시작일자
	public JMDate 							mDateTime_Start_KO					= new JMDate();		//	시작일자
	public JMDate 							mDateTime_End 						= new JMDate();		//	종료일
	public JMDate 							mDateTime_End_KO 					= new JMDate();		//	종료일
	public boolean							mIsIng								= false; 			//	진행여부
	public boolean							mIsRanking							= false;			//	1위여부
	public E_ContestStatus					mContestStatus						= E_ContestStatus.Ing; //	콘테스트 상태
	public boolean							mCanApply							= true; 			//	참가여부
	public String							mRemarks							= "";				//	비고
	public JMVector<SNVoiceType>			mVoiceType 							= new JMVector<SNVoiceType>(SNVoiceType.class);

	public String 							mSearchWord 						= "";

	public String							mContestGuideTitle					= "";				//	컨테스트 가이드 타이틀
	public String							mContestGuideContent				= "";				//	컨테스트 가이드 내용

	public String							mBackgroundColor					= "";				//	배경색
	public String							mMainBackgroundColor				= "";				//	메인 배경색
	public String							mNameColor							= "";				//	콘테스트 타이틀 색
	public String							mDescriptionColor					= "";				//	콘테스트 설명 색
	public String							mPeriodColor						= "";				//	콘테스트 기간 색
	public String							mPrizeColor							= "";				//	콘테스트 상금 색

	//	컨테스트 프로모션
	public SNContestDetailBanner			mContestDetailBanner				= new SNContestDetailBanner(); //	컨테스트 프로모션 배너
	public SNS3Key							mS3Key_Contest_Recent_Posting_Default_Image			= new SNS3Key();		//	컨테스트 이미지 - Recent Posting 디폴트 이미지
	public SNS3Key							mS3Key_Contest_Background_Image		= new SNS3Key();		//	컨테스트 이미지 - 백그라운드
	public SNS3Key							mS3Key_Contest_List_Image			= new SNS3Key();		//	컨테스트 리스트 이미지 - 콘테스트 리스트팝업 배너 및 상세 백그라운드 이미지
	public SNS3Key							mS3Key_Contest_Finish_Image			= new SNS3Key();		//	컨테스트 종료 이미지 - 콘테스트 종료 화면 이미지
	public JMVector<SNUserPosting>			mTotalRankingUserPosting_List		= new JMVector<SNUserPosting>(SNUserPosting.class);	//	컨테스트 Total Ranking 결과값 저장
	public SNContest()
	{
		super();
	}

	/**
	 * Sets only the UUID. Every other field keeps its default.
	 */
	public SNContest(long p_ContestUUID)
	{
		super();

		mContestUUID = new SNUUID(p_ContestUUID);
	}

	//	장르별 백그라운드 이미지 (S3 파일이 있을 때만 CloudFront URL 설정)
	public void setS3Key_Contest_Background_Image(String p_VoiceTypeIDX, int p_Width) throws Exception {
		// The key is always overwritten. When the file is missing, mCloudFrontUrl is left as it
		// was, not cleared.
		mS3Key_Contest_Background_Image.mS3Key							= Tool_Common.getS3Key_Contest_Background_Image(mContestUUID.mUUID, p_VoiceTypeIDX, p_Width);	//	Image
		// Each call queries S3 for existence. Errors from the check or from signing propagate to
		// the caller.
		if(Tool_AWS.isS3FileExist(mS3Key_Contest_Background_Image.mS3Key)) {
			mS3Key_Contest_Background_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Contest_Background_Image.mS3Key);
		}
	}
	//	장르별 종료 이미지
	public void setS3Key_Contest_Finish_Image(String p_VoiceTypeIDX, int p_Width) throws Exception
	{
		// Same rule as the background image. The URL is set only if the file exists and is
		// otherwise left unchanged.
		mS3Key_Contest_Finish_Image.mS3Key							= Tool_Common.getS3Key_Contest_Finish_Image(mContestUUID.mUUID, p_VoiceTypeIDX, p_Width);	//	Image
		if(Tool_AWS.isS3FileExist(mS3Key_Contest_Finish_Image.mS3Key)) {
			mS3Key_Contest_Finish_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Contest_Finish_Image.mS3Key);
		}
	}

	//	장르별 리스트 이미지
	public void setS3Key_Contest_List_Image(String p_VoiceTypeIDX, int p_Width) throws Exception
	{
		// Same rule. The key is replaced and the URL is signed only for an existing file.
		mS3Key_Contest_List_Image.mS3Key							= Tool_Common.getS3Key_Contest_List_Image(mContestUUID.mUUID, p_VoiceTypeIDX, p_Width);	//	Image
		if(Tool_AWS.isS3FileExist(mS3Key_Contest_List_Image.mS3Key)) {
			mS3Key_Contest_List_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Contest_List_Image.mS3Key);
		}
	}
	//	장르별 Recent Posting 디폴트 이미지
	public void setS3Key_Contest_Recent_Posting_Default_Image(String p_VoiceTypeIDX, int p_Width) throws Exception {
		// Same rule. A missing file keeps the previous mCloudFrontUrl next to the new key.
		mS3Key_Contest_Recent_Posting_Default_Image.mS3Key							= Tool_Common.getS3Key_Contest_Recent_Posting_Default_Image(mContestUUID.mUUID, p_VoiceTypeIDX, p_Width);	//	Image
		if(Tool_AWS.isS3FileExist(mS3Key_Contest_Recent_Posting_Default_Image.mS3Key)) {
			mS3Key_Contest_Recent_Posting_Default_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Contest_Recent_Posting_Default_Image.mS3Key);
		}
	}
}
