/*
 * Builds storage keys, page addresses and a few formatted values from ids and options. Each
 * getS3Key_ method ends in key(), directly or through another overload, so methods that share a
 * folder differ only in how many parts they pass. Page URLs are built on URL_Web, and posting
 * pages carry the id through longToEncodeWebSafe rather than as decimal digits. The other helpers
 * keep no state: pattern lists, name splitting, date patterns, a log tag, and thin forwards to
 * JMDate and JMBase64.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.structure.database.IJMDB_bigint;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_BadgeType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the app and the server: the S3 keys of every stored file, web page URLs,
 * banned keywords, id encoding and date formats. A key is "folder/id_part_part.ext"; a size or
 * index below 0 is left out (the original file).
 */
public class Tool_Common
{
	/**
	 * Base of every page URL below. It has no trailing slash, so each path added to it starts with
	 * '/'.
	 */
	public static final String URL_Web = "https://www.karaoke-service.example";

	public enum Server_DatabaseType { EverySing, EverySingRR1, EverySingPoint, EverySingArch, iTunes, Mail, OAuth2 }

	public enum File_TransferType { AllTransfer }

	/**
	 * mWidth becomes the size part of a key, so S170 makes the key end in "_170" before the
	 * extension.
	 */
	public enum E_SquareImageSize {
		S170(170), S680(680);
		public final int mWidth;
		E_SquareImageSize(int pWidth) { mWidth = pWidth; }
	}

	// keys
	// ======================================================== //

	/** folder/parts joined by '_' + ext; numeric parts below 0 are skipped. */
	static String key(String pFolder, String pExt, Object... pParts) {
		// pFolder is used as given and one '/' is always added after it, so folders here are
		// written without a trailing slash.
		StringBuilder lKey = new StringBuilder(pFolder).append('/');
		boolean lFirst = true;
		for (Object lPart : pParts) {
			// A null part is dropped without a separator. For example, getS3Key_Banner(5, null, 2)
			// gives "banner/5_2.jpg".
			if (lPart == null) continue;
			// Only Number parts are range-checked, and the check runs before any unwrapping. An
			// IJMDB_bigint that is not itself a Number is converted on the next line and written
			// even when its value is below 0.
			if (lPart instanceof Number && ((Number) lPart).longValue() < 0) continue;
			if (lPart instanceof IJMDB_bigint) lPart = ((IJMDB_bigint) lPart).getJMDB_bigint();
			// A language is written as its ISO code. Any other object, such as an enum or a
			// String, is appended through String.valueOf, which means its toString().
			if (lPart instanceof JMLanguage) lPart = ((JMLanguage) lPart).getISOCode();
			// The separator goes before every written part except the first, so skipped parts
			// never leave a leading or doubled '_'.
			if (!lFirst) lKey.append('_');
			lKey.append(lPart);
			lFirst = false;
		}
		// Example: key("user/image", JPG, 42L, 170) builds "user/image/", then "42", "_170" and
		// ".jpg", giving "user/image/42_170.jpg". When every part is skipped, nothing stands
		// between the '/' and the extension: getS3Key_Posting_User_Audio(-1) gives
		// "posting/audio/.m4a".
		return lKey.append(pExt).toString();
	}

	/**
	 * Each extension carries its leading dot, because key() appends pExt directly after the last
	 * part.
	 */
	static final String JPG = ".jpg", PNG = ".png", M4A = ".m4a", MP4 = ".mp4", SSA = ".ssa", MP3 = ".mp3";

	/**
	 * The long id is boxed as a Long and the size as an Integer, so both reach the Number check. A
	 * size of -1 gives the key with no size part, "user/image/42.jpg".
	 */
	public static String getS3Key_User_Image(long pUserUUID, int pSize) { return key("user/image", JPG, pUserUUID, pSize); }
	/**
	 * Parts keep argument order: (42, 3, 170) gives "user/image/42_3_170.jpg". An index of -1
	 * drops only the 3, which makes the key equal to the two-part overload's.
	 */
	public static String getS3Key_User_Image(long pUserUUID, int pImageIDX, int pSize) { return key("user/image", JPG, pUserUUID, pImageIDX, pSize); }
	/**
	 * The enum is replaced by its mWidth. For user 42, S680 gives "user/image/42_680.jpg".
	 */
	public static String getS3Key_User_Image(long pUserUUID, E_SquareImageSize pSize) { return getS3Key_User_Image(pUserUUID, pSize.mWidth); }
	public static String getS3Key_User_Image(long pUserUUID, int pImageIDX, E_SquareImageSize pSize) { return getS3Key_User_Image(pUserUUID, pImageIDX, pSize.mWidth); }
	/**
	 * Takes the same three parts as the indexed profile image, but the file goes under user/cover.
	 */
	public static String getS3Key_User_Cover_Image(long pUserUUID, int pImageIDX, int pSize) { return key("user/cover", JPG, pUserUUID, pImageIDX, pSize); }

	/**
	 * Unwraps the id with getJMDB_bigint and reuses the long overload, so both forms give the same
	 * key.
	 */
	public static String getS3Key_Posting_User_Audio(IJMDB_bigint pPostingUUID) { return getS3Key_Posting_User_Audio(pPostingUUID.getJMDB_bigint()); }
	public static String getS3Key_Posting_User_Audio(long pPostingUUID) { return key("posting/audio", M4A, pPostingUUID); }
	public static String getS3Key_Posting_User_Audio_Image(IJMDB_bigint pPostingUUID, int pSize) { return getS3Key_Posting_User_Audio_Image(pPostingUUID.getJMDB_bigint(), pSize); }
	public static String getS3Key_Posting_User_Audio_Image(long pPostingUUID, int pSize) { return key("posting/audio_image", JPG, pPostingUUID, pSize); }
	/**
	 * Takes Object, so either a boxed long or an IJMDB_bigint fits. key() unwraps the latter, and
	 * both give "posting/square/<id>_<size>.jpg".
	 */
	public static String getS3Key_Posting_User_Square(Object pPostingUUID, int pSize) { return key("posting/square", JPG, pPostingUUID, pSize); }
	public static String getS3Key_Posting_User_Wide(Object pPostingUUID, int pSize) { return key("posting/wide", JPG, pPostingUUID, pSize); }
	/**
	 * There is no size part, so each posting id has one portrait file.
	 */
	public static String getS3Key_Posting_User_Portrait(long pPostingUUID) { return key("posting/portrait", JPG, pPostingUUID); }
	public static String getS3Key_Posting_User_Video(Object pPostingUUID) { return key("posting/video", MP4, pPostingUUID); }
	public static String getS3Key_Posting_User_Video_Portrait(long pPostingUUID) { return key("posting/video_portrait", MP4, pPostingUUID); }
	public static String getS3Key_Posting_User_Video_Highlight(long pPostingUUID) { return key("posting/video_highlight", MP4, pPostingUUID); }
	public static String getS3Key_Posting_User_Video_Thumbnail(Object pPostingUUID) { return key("posting/video_thumbnail", JPG, pPostingUUID); }

	/**
	 * Each recorded kind has its own folder and a single id part, so the file name is just the id
	 * plus the extension.
	 */
	public static String getS3Key_Recorded_User_Audio(long pRecordedUUID) { return key("recorded/audio", M4A, pRecordedUUID); }
	public static String getS3Key_Recorded_User_Audio_Original(long pRecordedUUID) { return key("recorded/audio_original", M4A, pRecordedUUID); }
	public static String getS3Key_Recorded_User_Video(long pRecordedUUID) { return key("recorded/video", MP4, pRecordedUUID); }
	public static String getS3Key_Recorded_User_Video_Original(long pRecordedUUID) { return key("recorded/video_original", MP4, pRecordedUUID); }
	public static String getS3Key_Recorded_User_Video_Rotated(long pRecordedUUID) { return key("recorded/video_rotated", MP4, pRecordedUUID); }
	public static String getS3Key_Recorded_User_Video_Part(long pRecordedUUID) { return key("recorded/video_part", MP4, pRecordedUUID); }
	public static String getS3Key_Recorded_User_Video_Part_Android(long pRecordedUUID) { return key("recorded/video_part_android", MP4, pRecordedUUID); }

	/**
	 * With no option the key is "song/streaming_original/<id>.m4a". The two-argument overload
	 * below gives the same key when pOption is below 0.
	 */
	public static String getS3Key_Song_Streaming_Original(long pSongUUID) { return key("song/streaming_original", M4A, pSongUUID); }
	public static String getS3Key_Song_Streaming_Original(long pSongUUID, int pOption) { return key("song/streaming_original", M4A, pSongUUID, pOption); }
	public static String getS3Key_Song_Streaming_OtherGender(long pSongUUID) { return key("song/streaming_othergender", M4A, pSongUUID); }
	public static String getS3Key_Song_Streaming_OtherGender(long pSongUUID, int pOption) { return key("song/streaming_othergender", M4A, pSongUUID, pOption); }
	public static String getS3Key_Song_Streaming_Easy(long pSongUUID) { return key("song/streaming_easy", M4A, pSongUUID); }
	public static String getS3Key_Song_Download_Music(long pSongUUID) { return key("song/download_music", MP3, pSongUUID); }
	public static String getS3Key_Song_Download_Vocal(long pSongUUID) { return key("song/download_vocal", MP3, pSongUUID); }
	public static String getS3Key_SongComment_Image(long pSongUUID) { return key("song/comment", JPG, pSongUUID); }
	/**
	 * The language becomes getISOCode(). For song 7 and a language whose code is "ko", the key is
	 * "lyrics/download/7_ko.ssa". A null language is dropped, giving "lyrics/download/7.ssa".
	 */
	public static String getS3Key_Lyrics_Download(long pSongUUID, JMLanguage pLanguage) { return key("lyrics/download", SSA, pSongUUID, pLanguage); }
	public static String getS3Key_Lyrics_Streaming(long pSongUUID, JMLanguage pLanguage) { return key("lyrics/streaming", SSA, pSongUUID, pLanguage); }
	/**
	 * Version and file index are skipped when below 0, so (7, lang, -1, -1) produces the same key
	 * as the two-argument overload.
	 */
	public static String getS3Key_Lyrics_Streaming(long pSongUUID, JMLanguage pLanguage, int pVersion, int pFileIDX) { return key("lyrics/streaming", SSA, pSongUUID, pLanguage, pVersion, pFileIDX); }
	public static String getS3Key_Lyrics_Highlight(long pHighlightUUID, JMLanguage pLanguage) { return key("lyrics/highlight", SSA, pHighlightUUID, pLanguage); }

	public static String getS3Key_Artist_Image(long pArtistUUID, int pFileIDX, int pSize) { return key("artist", JPG, pArtistUUID, pFileIDX, pSize); }
	public static String getS3Key_Collection_Image(long pCollectionUUID, int pFileIDX, int pSize) { return key("collection", JPG, pCollectionUUID, pFileIDX, pSize); }
	public static String getS3Key_Theme_Square_Image(long pThemeUUID, int pFileIDX, int pSize) { return key("theme/square", JPG, pThemeUUID, pFileIDX, pSize); }
	public static String getS3Key_Theme_Wide_Image(long pThemeUUID, int pFileIDX, int pSize) { return key("theme/wide", JPG, pThemeUUID, pFileIDX, pSize); }

	public static String getS3Key_Audition_Square_Image(long pAuditionUUID, int pFileIDX, int pSize) { return key("audition/square", JPG, pAuditionUUID, pFileIDX, pSize); }
	public static String getS3Key_Audition_Wide_Image(long pAuditionUUID, int pFileIDX, int pSize) { return key("audition/wide", JPG, pAuditionUUID, pFileIDX, pSize); }
	public static String getS3Key_Audition_List_Image(long pAuditionUUID, int pFileIDX, int pSize) { return key("audition/list", JPG, pAuditionUUID, pFileIDX, pSize); }
	public static String getS3Key_Audition_Detail_Image(long pAuditionUUID, int pFileIDX, int pSize) { return key("audition/detail", JPG, pAuditionUUID, pFileIDX, pSize); }
	/**
	 * Both ids are joined, audition first: (10, 20) gives "audition/recorded/10_20.jpg".
	 */
	public static String getS3Key_Audition_Recorded_Image(long pAuditionUUID, long pRecordedUUID) { return key("audition/recorded", JPG, pAuditionUUID, pRecordedUUID); }

	/**
	 * pVoiceType is written through its toString(), or left out when null. The four contest image
	 * methods differ only in folder.
	 */
	public static String getS3Key_Contest_Background_Image(long pContestUUID, Object pVoiceType, int pSize) { return key("contest/background", JPG, pContestUUID, pVoiceType, pSize); }
	public static String getS3Key_Contest_Finish_Image(long pContestUUID, Object pVoiceType, int pSize) { return key("contest/finish", JPG, pContestUUID, pVoiceType, pSize); }
	public static String getS3Key_Contest_List_Image(long pContestUUID, Object pVoiceType, int pSize) { return key("contest/list", JPG, pContestUUID, pVoiceType, pSize); }
	public static String getS3Key_Contest_Recent_Posting_Default_Image(long pContestUUID, Object pVoiceType, int pSize) { return key("contest/recent_posting", JPG, pContestUUID, pVoiceType, pSize); }
	/**
	 * These banner keys end in .png, unlike the contest images above. pDesign is skipped when
	 * below 0.
	 */
	public static String getS3Key_Contest_Detail_Banner_Image(long pContestUUID, Object pContestType, int pDesign) { return key("contest/detail_banner", PNG, pContestUUID, pContestType, pDesign); }
	public static String getS3Key_Contest_Player_Banner_Image(long pBannerUUID, Object pContestType, int pDesign) { return key("contest/player_banner", PNG, pBannerUUID, pContestType, pDesign); }
	public static String getS3Key_Contest_Posting_Banner_Image(long pBannerUUID, Object pContestType, int pDesign) { return key("contest/posting_banner", PNG, pBannerUUID, pContestType, pDesign); }
	public static String getS3Key_Contest_Sing_Banner_Image(long pBannerUUID, Object pContestType, int pDesign) { return key("contest/sing_banner", PNG, pBannerUUID, pContestType, pDesign); }
	public static String getS3Key_Contest_Watermark_Banner_Image(long pBannerUUID, Object pContestType, int pDesign) { return key("contest/watermark_banner", PNG, pBannerUUID, pContestType, pDesign); }

	/**
	 * pSuffix sits between the id and the index. A null suffix is skipped like any other null
	 * part.
	 */
	public static String getS3Key_Banner(long pBannerUUID, String pSuffix, int pFileIDX) { return key("banner", JPG, pBannerUUID, pSuffix, pFileIDX); }
	public static String getS3Key_Main_Banner_Image(long pBannerUUID, int pFileIDX) { return key("main/banner", JPG, pBannerUUID, pFileIDX); }
	public static String getS3Key_Main_Content_Image(long pContentUUID, int pFileIDX) { return key("main/content", JPG, pContentUUID, pFileIDX); }
	/**
	 * pDesignType is a plain Object written through toString(), so two design values with the same
	 * text map to the same file.
	 */
	public static String getS3Key_Highlight_Banner_Image(long pBannerUUID, Object pDesignType) { return key("highlight/banner", JPG, pBannerUUID, pDesignType); }
	public static String getS3Key_Search_Banner_Image(long pBannerUUID, Object pCode) { return key("search/banner", JPG, pBannerUUID, pCode); }
	public static String getS3Key_Club_Banner_Image(long pBannerUUID, int pFileIDX) { return key("club/banner", JPG, pBannerUUID, pFileIDX); }
	public static String getS3Key_Town_Club_Banner_Image(long pBannerUUID, int pFileIDX) { return key("town/club_banner", JPG, pBannerUUID, pFileIDX); }
	public static String getS3Key_Club_Cover_Image(long pClubUUID, int pImageIDX, int pSize) { return key("club/cover", JPG, pClubUUID, pImageIDX, pSize); }
	public static String getS3Key_Club_Emblem_Image(long pClubUUID, int pImageIDX, int pSize) { return key("club/emblem", JPG, pClubUUID, pImageIDX, pSize); }
	public static String getS3Key_Magazine_Main_Image(long pMagazineUUID, int pFileIDX) { return key("magazine/main", JPG, pMagazineUUID, pFileIDX); }
	public static String getS3Key_Magazine_Title_Image(long pMagazineUUID, int pFileIDX) { return key("magazine/title", JPG, pMagazineUUID, pFileIDX); }
	public static String getS3Key_Event_Main_Banner_Image_PNG(long pBoardUUID, int pFileIDX) { return key("event/main_banner", PNG, pBoardUUID, pFileIDX); }
	public static String getS3Key_Push_Image(long pPushUUID, int pSize) { return key("push", JPG, pPushUUID, pSize); }
	/**
	 * The badge type is appended through its toString(). Each of the three ints is skipped on its
	 * own when below 0, so a tag index of -1 removes only that part.
	 */
	public static String getS3Key_Badge_Image(E_BadgeType pBadgeType, int pSwitch, int pTagIDX, int pFileIDX) { return key("badge", PNG, pBadgeType, pSwitch, pTagIDX, pFileIDX); }
	public static String getS3Key_FD_Top_Image(long pDuoUUID) { return key("fantasticduo/top", JPG, pDuoUUID); }
	public static String getS3Key_FD_MainBanner_Image(long pUUID) { return key("fantasticduo/main_banner", JPG, pUUID); }
	/**
	 * When pLanguage is a JMLanguage it becomes its ISO code. Any other object is written through
	 * toString(), and null is left out.
	 */
	public static String getS3Key_Promotion_PartnerChannel_Image(long pPromotionUUID, int pFileIDX, Object pLanguage) { return key("promotion/partnerchannel", JPG, pPromotionUUID, pFileIDX, pLanguage); }

	public static String getS3Key_Ad_Image(long pAdUUID) { return key("ad/image", JPG, pAdUUID); }
	public static String getS3Key_Ad_Sing_Background_Image(long pAdSingUUID) { return key("ad/sing_background", JPG, pAdSingUUID); }
	public static String getS3Key_Ad_Duet_Background_Image(long pAdSingUUID) { return key("ad/duet_background", JPG, pAdSingUUID); }

	public static String getS3Key_Item_Thumbnail_Image(long pItemUUID, int pFileIDX) { return key("item/thumbnail", PNG, pItemUUID, pFileIDX); }
	public static String getS3Key_Item_Gift_Image(long pItemUUID, int pFileIDX) { return key("item/gift", PNG, pItemUUID, pFileIDX); }
	public static String getS3Key_Item_Gift_Thumbnail_Image(long pItemUUID, int pFileIDX) { return key("item/gift_thumbnail", PNG, pItemUUID, pFileIDX); }
	/**
	 * Score images and score sounds take the same four parts and differ only in folder and
	 * extension (.png against .m4a).
	 */
	public static String getS3Key_Item_Score_Image(long pItemUUID, int pSection, int pScoreSet, int pFileIDX) { return key("item/score", PNG, pItemUUID, pSection, pScoreSet, pFileIDX); }
	public static String getS3Key_Item_Score_Sound(long pItemUUID, int pSection, int pScoreSet, int pFileIDX) { return key("item/score_sound", M4A, pItemUUID, pSection, pScoreSet, pFileIDX); }
	public static String getS3Key_Item_Score_Thumbnail_Image(long pItemUUID, int pSection, int pFileIDX) { return key("item/score_thumbnail", PNG, pItemUUID, pSection, pFileIDX); }

	// web pages
	// ======================================================== //

	public static String getEventURL_Mobile(Object pEventID) { return URL_Web + "/m/event/" + pEventID; }
	/**
	 * The id is added by string concatenation, so a null id puts the text "null" in the path.
	 */
	public static String getNoticeURL_Mobile(Object pNoticeID) { return URL_Web + "/m/notice/" + pNoticeID; }
	/**
	 * Unlike the event and notice pages, the posting id is written as the web-safe encoding of
	 * longToByte's bytes, not as decimal digits.
	 */
	public static String getURL_UserPosting(IJMDB_bigint pPostingUUID) { return URL_Web + "/posting/" + longToEncodeWebSafe(pPostingUUID.getJMDB_bigint()); }
	/**
	 * The test and Iqiyi pages use the same encoded id under a different first path segment.
	 */
	public static String getURL_UserPosting_Test(IJMDB_bigint pPostingUUID) { return URL_Web + "/test/posting/" + longToEncodeWebSafe(pPostingUUID.getJMDB_bigint()); }
	public static String getURL_UserPosting_Iqiyi(IJMDB_bigint pPostingUUID) { return URL_Web + "/iqiyi/posting/" + longToEncodeWebSafe(pPostingUUID.getJMDB_bigint()); }
	/** Youtube's own still of the video: img.youtube.com/vi/KEY/0.jpg. */
	public static String getURL_Youtube_Thumbnail(String pVideoKey) { return "https://img.youtube.com/vi/" + pVideoKey + "/0.jpg"; }

	// others
	// ======================================================== //

	/**
	 * Patterns (for String.matches) that a nickname, comment or search may not be: names that pass
	 * for the staff. The same in every country.
	 */
	public static String[] getBannedKeywords(JMCountry pCountry) {
		// String.matches needs the whole input to match, hence the .* on both sides. Only the
		// Latin-script patterns carry (?i), so "ADMIN" and "Operator" are caught as well.
		return new String[] { "(?i).*admin.*", ".*운영자.*", ".*管理者.*", "(?i).*operator.*" };
	}

	/** "Name (English name)" gives {Name, English name}; any other text gives {text}. */
	public static String[] convertArtistName(String pArtistName) {
		// A null name gives an empty array rather than null, so callers can read its length
		// directly.
		if (pArtistName == null) return new String[0];
		// The first group is lazy and the second greedy, so "A (B) (C)" gives {"A", "B) (C"}. Text
		// such as "(X)" has nothing before the bracket, so it fails to match and comes back whole.
		Matcher lMatcher = Pattern.compile("^(.+?)\\s*\\((.+)\\)\\s*$").matcher(pArtistName);
		if (lMatcher.matches()) return new String[] { lMatcher.group(1), lMatcher.group(2) };
		return new String[] { pArtistName };
	}

	/** JMDate.format pattern of the language (ISO code), with hours and minutes when pWithTime. */
	public static String getDateFormatByLanguage(String pISOCode, boolean pWithTime) {
		// Example: ("ja", true) gives "yyyy/MM/dd HH:mm". A null or unlisted code falls through to
		// "MM/dd/yyyy", since "ko".equals(null) is false.
		String lDate;
		if ("ko".equals(pISOCode)) lDate = "yyyy.MM.dd";
		else if ("ja".equals(pISOCode) || "zh".equals(pISOCode)) lDate = "yyyy/MM/dd";
		else lDate = "MM/dd/yyyy";
		return pWithTime ? lDate + " HH:mm" : lDate;
	}

	/**
	 * Uses the enum constant's name(), so a type named X gives the tag "ES_X". Renaming a constant
	 * changes its tag.
	 */
	public static String getLogTag(JMProject.ProjectType pType) { return "ES_" + pType.name(); }

	/**
	 * Both overloads pass their arguments to JMDate unchanged. The second also passes pNow
	 * through.
	 */
	public static boolean isNotInInterval(long pPrev, long pInterval) { return JMDate.isNotInInterval(pPrev, pInterval); }
	public static boolean isNotInInterval(long pNow, long pPrev, long pInterval) { return JMDate.isNotInInterval(pNow, pPrev, pInterval); }

	/**
	 * Both conversions forward to JMBase64 unchanged.
	 */
	public static byte[] longToByte(long pValue) { return JMBase64.longToByte(pValue); }
	public static long byteToLong(byte[] pBytes) { return JMBase64.byteToLong(pBytes); }
	/**
	 * Chains the two steps: longToByte first, then encodeWebSafe with false as its second
	 * argument. The getURL_UserPosting methods put this text in the path.
	 */
	public static String longToEncodeWebSafe(long pValue) { return JMBase64.encodeWebSafe(longToByte(pValue), false); }
}
