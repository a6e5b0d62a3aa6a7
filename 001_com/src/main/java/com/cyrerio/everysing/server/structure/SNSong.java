/*
 * Models one song as the server passes it around, bundling its artist, collection, tags, highlight
 * and many flat fields. A song is identified only by its song UUID, for both equality and hashing.
 * The helper methods derive values from that state: country and language from the first country
 * tag, a jacket label and image key from the artist or collection, and storage keys built by
 * Tool_Common from the numeric song UUID. Nested objects start as fresh instances, so the helpers
 * dereference them without null checks.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.dbstr_enum.E_Company;
import com.cyrerio.everysing.server.dbstr_enum.E_EchoType;
import com.cyrerio.everysing.server.dbstr_enum.E_IssueType;
import com.cyrerio.everysing.server.dbstr_enum.E_KeyInfo_MR;
import com.cyrerio.everysing.server.dbstr_enum.E_KeyInfo_Midi;
import com.cyrerio.everysing.server.dbstr_enum.E_Publish_YN;
import com.cyrerio.everysing.server.dbstr_enum.E_SongGender_FMD;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPartDisplayType;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPromotionType;
import com.cyrerio.everysing.server.dbstr_enum.E_SongUpload_PrivacySetting;
import com.cyrerio.everysing.server.dbstr_enum.E_UGCType;

import java.io.IOException;

public class SNSong extends JMStructure
{
	public SNArtist mArtist = new SNArtist();
	public SNCollection mCollection = new SNCollection();
	/**
	 * Tags are scanned in list order by the country and language helpers, so the order decides
	 * which country tag wins.
	 */
	public JMVector<SNTag> mTags = new JMVector<>(SNTag.class);
	public SNSongHighlight mHighlight = new SNSongHighlight();

	/**
	 * UUID
	 */
	public SNUUID mSongUUID = new SNUUID(0L);

	/**
	 * 곡 이름
	 */
	public String mSongName = "";

	/**
	 * 작곡가
	 */
	public String mComposer = "";

	/**
	 * 작사가
	 */
	public String mLyricist = "";

	/**
	 * 곡 성별 (남자, 여자, 듀엣)
	 */
	public E_SongGender_FMD mSongGender_FMD = E_SongGender_FMD.Dual;

	/**
	 * Midi 조옮김 Key
	 */
	public int mMidiKeyVariation = 0;

	/**
	 * 미디 파일 존재 여부
	 */
	public boolean mIsMidiExist = false;

	/**
	 * KEY(INFO)_midi 필드
	 */
	public E_KeyInfo_Midi mKeyInfo_Midi = E_KeyInfo_Midi.Original;

	/**
	 * MR 파일 존재 여부
	 */
	public boolean mIsMRExist = false;

	/**
	 * MR 키 정보
	 */
	public E_KeyInfo_MR mKeyInfo_MR = E_KeyInfo_MR.Original;

	/**
	 * 곡 재생시간
	 */
	public int mDurationInSeconds = 0;

	public boolean mIs_Owner_XING = false;

	/**
	 * 순위 변동
	 */
	public int mRankUpDown = 0;

	/**
	 * Promotion 설정
	 */
	public String mPromotionText = "";
	public String mPromotionText2ndLine = "";
	public E_SongPromotionType mSongPromotionType = E_SongPromotionType.NONE;

	/**
	 * 듀엣 곡일 경우 자신의 듀엣넘버
	 */
	public int mDuetNumber = 0;

	/**
	 * 가사 파트
	 */
	public JMVector<SNLyricsPart> mList_LyricsPart = new JMVector<>(SNLyricsPart.class);

	/**
	 * 곡 코멘트
	 */
	public String mSongComment = "";

	/*
	 * Echo 노출 법위
	 */
	public E_EchoType mEchoType = E_EchoType.None;

	/**
	 * 곡 파트 표시 타입
	 */
	public E_SongPartDisplayType mSongPartDisplayType = E_SongPartDisplayType.Part;

	/**
	 * 공개 상태
	 */
	public E_Publish_YN mPublish_YN = E_Publish_YN.Y;

	/**
	 * 프로모션 정보
	 */
	public SNPromotion mPromotion = new SNPromotion();

	/**
	 * SMA 곡 번호
	 */
	public int mSMASongNumber = 0;

	/**
	 * 곡 이미지 S3Key 및 CloudFront URL
	 */
	public SNS3Key mS3Key_SongImage = new SNS3Key();

	/**
	 * 곡 코멘트 이미지 S3Key 및 CloudFront URL
	 */
	public SNS3Key mS3Key_SongCommentImage = new SNS3Key();

	/**
	 * 가사 S3Key 및 CloudFront URL
	 */
	public SNS3Key mS3Key_Lyrics = new SNS3Key();

	/**
	 * 원곡 음원 S3Key 및 CloudFront URL
	 */
	public SNS3Key mS3Key_Song_Original = new SNS3Key();

	/**
	 * 남녀키 음원 S3Key 및 CloudFront URL
	 */
	public SNS3Key mS3Key_Song_OtherGender = new SNS3Key();

	/**
	 * 제휴업체 정보 (업체이름 / 링크 / 이미지)
	 */
	public E_Company mAffiliate_Company = E_Company.Amazon;
	public String mAffiliate_LinkURL = "";
	public String mAffiliate_ImageURL = "";

	/**
	 * 검색 결과에 노출되는 텍스트
	 */
	public String mSearchResultText = "";

	/**
	 * 가사 존재 여부
	 */
	public boolean mIsLyricsExist = true;

	/**
	 * 유저 업로드 옵션 플래그
	 */
	public boolean mIsUserUpload = false;
	public SNUser mUser_Upload = new SNUser();

	/**
	 * Rating
	 */
	public double mRating = 0;

	/**
	 * 가사 파일 인덱스 번호
	 */
	public int mLyricsFileIndex = 0;

	/**
	 * 곡 이미지 파일 인덱스 번호
	 */
	public int mSongImageFileIndex = 0;

	/**
	 * 부른 횟수
	 */
	public int mCount_Sing = 0;

	/**
	 * 업로드 일시
	 */
	public JMDate mDateTime_Upload = new JMDate();

	/**
	 * 저작권 신고 여부
	 */
	public boolean mIsCopyrightReported = false;

	/**
	 * 가사 언어
	 */
	public String mLyricsLanguage = "";

	/**
	 *유저 업로드 설정
	 */
	public E_SongUpload_PrivacySetting mSongUpload_PrivacySetting = E_SongUpload_PrivacySetting.Private;

	/**
	 * 유저 Rating 유무
	 */
	public boolean mIsRated = false;

	/**
	 * 유저 등록 여부
	 */
	public boolean mIsRegistered = false;


	/**
	 * Issue 정보
	 */
	public E_IssueType mIssueType = E_IssueType.None;
	public int mIssueIDX = 0;
	public String mIssueDetail = "";

	/**
	 * 저장공간 존재 여부
	 */
	public boolean mIsUploadExist = true;

	/***
	 * UGC 곡 식별자
	 */
	public E_UGCType mUGCType = E_UGCType.UGC;

	/**
	 * 무료곡 여부
	 */
	public boolean mIsFree = false;

	/*
	* FLO 곡 정보
	*/
	public SNFLOSong mFLOSong = new SNFLOSong();

	/**
	 * Two songs are equal when their SNUUID objects match, which compares the resolved numeric
	 * UUIDs. Name, tags and every other field are ignored.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(o instanceof  SNSong)
		{
			SNSong song = (SNSong)o;
			return this.mSongUUID.equals(song.mSongUUID);
		}
		else
		{
			// Objects of other types fall through to the base structure's equality.
			return super.equals(o);
		}
	}

	/**
	 * Folds the 64-bit UUID into 32 bits the way Long.hashCode does. For example, 0x100000002
	 * gives 2 XOR 1 = 3. This agrees with equals, which also compares getUUID values.
	 */
	@Override
	public int hashCode()
	{
		long uuid = this.mSongUUID.getUUID();
		return (int)(uuid ^ (uuid >>> 32));
	}

	/**
	 * Returns the country of the first tag whose type is the country type (830). With a null list,
	 * no tags or no country tag it falls back to USA, the same default that SNTag.getCountry uses
	 * for unknown indexes.
	 */
	public JMCountry getCountryFromCountryTag()
	{
		if(this.mTags != null)
		{
			for(int i = 0; i < this.mTags.size(); i++)
			{
				if(this.mTags.get(i).isCountryTag())
				{
					return this.mTags.get(i).getCountry();
				}
			}
		}

		return JMCountry.USA;

	}

	/**
	 * Prefers the artist name, then the collection name, judged by the raw mUUID field being
	 * positive. A UUID held only as an undecoded key counts as absent, and with neither present
	 * the result is an empty string.
	 */
	public String getJacketText()
	{
		if(this.mArtist.mArtistUUID.mUUID > 0)
		{
			return this.mArtist.mArtistName;
		}
		else if(this.mCollection.mCollectionUUID.mUUID > 0)
		{
			return this.mCollection.mCollectionName;
		}

		return "";
	}

	/**
	 * Mirrors getCountryFromCountryTag over the same first country tag, defaulting to English.
	 */
	public JMLanguage getLanguageFromCountryTag()
	{
		if(this.mTags != null)
		{
			for(int i = 0; i < this.mTags.size(); i++)
			{
				if(this.mTags.get(i).isCountryTag())
				{
					return this.mTags.get(i).getLanguage();
				}
			}
		}

		return JMLanguage.English;
	}
	/**
	 * Dispatches a storage-type code to the matching key builder. Only 550, 551, 555, 556 and 557
	 * are handled; any other value returns null, so callers must check for null.
	 */
	public String getS3Key(int e_SongStorageType)
	{
		switch(e_SongStorageType)
		{
			case 550: return getS3Key_Download_Music();
			case 551: return getS3Key_Download_Vocal();
			case 555: return getS3Key_Streaming_Original();
			case 556: return getS3Key_Streaming_Easy();
			case 557: return getS3Key_Streaming_OtherGender();
			default: return null;
		}
	}

	/**
	 * This and the key builders below pass the raw mSongUUID.mUUID to Tool_Common, so the numeric
	 * song UUID must be set before they are called.
	 */
	public String getS3Key_Download_Lyrics(JMLanguage language)
	{
		return Tool_Common.getS3Key_Lyrics_Download(this.mSongUUID.mUUID, language);
	}

	public String getS3Key_Download_Music()
	{
		return Tool_Common.getS3Key_Song_Download_Music(this.mSongUUID.mUUID);
	}

	public String getS3Key_Download_Vocal()
	{
		return Tool_Common.getS3Key_Song_Download_Vocal(this.mSongUUID.mUUID);
	}

	public String getS3Key_Streaming_Easy()
	{
		return Tool_Common.getS3Key_Song_Streaming_Easy(this.mSongUUID.mUUID);
	}

	/**
	 * For uploaded songs the key also depends on mLyricsFileIndex, so that index must be filled in
	 * before this is called. Other songs use the language-only form.
	 */
	public String getS3Key_Streaming_Lyrics(JMLanguage language) {
		String s3Key = null;

		//업로드곡일 때는 3 과 가사 파일 인덱스를 붙인다
		if (this.mIsUserUpload) {
			s3Key = Tool_Common.getS3Key_Lyrics_Streaming(this.mSongUUID.mUUID, language, 3, this.mLyricsFileIndex);
		}
		else {
			s3Key = Tool_Common.getS3Key_Lyrics_Streaming(this.mSongUUID.mUUID, language);
		}

		return s3Key;
	}

	/**
	 * The overloads with and without nOption forward to separate Tool_Common builders, and nOption
	 * is passed through unchanged.
	 */
	public String getS3Key_Streaming_Original(int nOption)
	{
		return Tool_Common.getS3Key_Song_Streaming_Original(this.mSongUUID.mUUID,nOption);
	}

	public String getS3Key_Streaming_Original()
	{

		return Tool_Common.getS3Key_Song_Streaming_Original(this.mSongUUID.mUUID);
	}

	public String getS3Key_Streaming_OtherGender(int nOption)
	{

		return Tool_Common.getS3Key_Song_Streaming_OtherGender(this.mSongUUID.mUUID,nOption);
	}

	public String getS3Key_Streaming_OtherGender()
	{

		return Tool_Common.getS3Key_Song_Streaming_OtherGender(this.mSongUUID.mUUID);
	}

	/**
	 * Checks the collection image before the artist image, the reverse of getJacketText's order,
	 * and returns null when neither has one. widthSize goes to whichever builder is chosen.
	 */
	public String getS3Key_JacketImage(int widthSize)
	{
		if(this.mCollection.isExistImage())
		{
			return this.mCollection.getS3Key_Image(widthSize);
		}

		if(this.mArtist.isExistImage())
		{
			return this.mArtist.getS3Key_Image(widthSize);
		}

		return null;
	}

	public String getS3Key_SongComment_Image(){
				return Tool_Common.getS3Key_SongComment_Image(this.mSongUUID.mUUID);
	}

	/**
	 * Keeps the default SNUUID built from 0.
	 */
	public SNSong()
	{
	}

	/**
	 * Replaces the default UUID object with one built through setUUID, so the ukey form is derived
	 * as well.
	 */
	public SNSong(long songUUID)
	{
		this.mSongUUID = new SNUUID(songUUID);
	}

	@Override public String toJSON() throws IOException
	{
		return super.toJSON();
	}

	/**
	 * Reports whether the collection and artist have images, not their names.
	 */
	@Override public String toString()
	{
		return "SNSong" + " UUID:" + this.mSongUUID + " Name:" + this.mSongName + " Collection:" + this.mCollection.isExistImage() + ", Artist:" + this.mArtist.isExistImage();
	}
}
