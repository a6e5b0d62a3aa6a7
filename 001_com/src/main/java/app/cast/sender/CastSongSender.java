/*
 * Builds cast load requests for a song and hands them to the host's cast player. Each request has
 * a relative content URL derived from the song key and key choice, plus MediaMetadata holding user
 * and device details and the song fields. playSong fills the user part from the local user and
 * device and accepts a start position. castSong takes every field from a JSON object, rebuilds the
 * user info through parseUserInfo and loads at position 0. The two JSON methods produce and filter
 * the same eight user keys as JSON, and sendMessage forwards text through the CastSession
 * singleton. Load and send errors are logged rather than thrown.
 */
package app.cast.sender;

import android.os.Build;

import com.google.android.gms.cast.MediaInfo;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.ChromecastManager;
import app.cast.sender.callback.CastSession;
import app.util.text.StringUtils;

import com.google.android.gms.cast.MediaMetadata;

import org.json.JSONObject;

public class CastSongSender {
	public ChromecastManager host = null;
	
	public CastSongSender(ChromecastManager host) {
		this.host = host;
	}
	
	/**
	 * Example: a song key "abc", keyInfo "Original" and keyVariation 2 give
	 * "/request.sm?ProductUUID=abc&ProductBinaryType=555&songKey=2". Any other keyInfo, including
	 * "original", gives 557 because compareTo is case-sensitive. keyInfo must be non-null.
	 */
	public String buildContentUrl(SNSong song, String keyInfo, int keyVariation) {
		return "/request.sm?ProductUUID=" + song.mSongUUID.mUKey + "&ProductBinaryType=" + ((keyInfo.compareTo("Original") == 0) ? 555 : 557) + "&" + "songKey" + "=" + keyVariation;
	}
	
	/**
	 * Needs Manager_User.userData.mUser to be loaded; mIsVIP is stored as the string "true" or
	 * "false".
	 */
	public MediaMetadata buildUserInfo() {
		MediaMetadata userInfo = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
		userInfo.putString("mUserUUID", Long.toString(Manager_User.userData.mUser.mUserUUID));
		userInfo.putString("mPlatform", "Android");
		userInfo.putString("mAppVersion", JMProject_AndroidApp.getAppVersionName());
		userInfo.putString("mOSVersion", Build.VERSION.RELEASE);
		userInfo.putString("mDeviceName", Build.MODEL);
		userInfo.putString("mLanguageISO", Tool_App.getLanguageIso());
		userInfo.putString("mCountryISO", Tool_App.getCountryIso());
		userInfo.putString("mIsVIP", String.valueOf(Manager_User.checkVip()));
		return userInfo;
	}
	/**
	 * optString yields an empty string for a missing key, so the result carries all eight keys,
	 * empty where the JSON lacks them.
	 */
	public MediaMetadata parseUserInfo(JSONObject json) {
		String clientUUID = json.optString("mUserUUID");
		String clientPlatform = json.optString("mPlatform");
		String clientAppVersion = json.optString("mAppVersion");
		String clientOsVersion = json.optString("mOSVersion");
		String clientDeviceName = json.optString("mDeviceName");
		String clientLangIso = json.optString("mLanguageISO");
		String clientCountryIso = json.optString("mCountryISO");
		String clientVip = json.optString("mIsVIP");
		MediaMetadata userInfo = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
		userInfo.putString("mUserUUID", clientUUID);
		userInfo.putString("mPlatform", clientPlatform);
		userInfo.putString("mAppVersion", clientAppVersion);
		userInfo.putString("mOSVersion", clientOsVersion);
		userInfo.putString("mDeviceName", clientDeviceName);
		userInfo.putString("mLanguageISO", clientLangIso);
		userInfo.putString("mCountryISO", clientCountryIso);
		userInfo.putString("mIsVIP", clientVip);
		return userInfo;
	}
	
	/**
	 * Holds the same eight keys and values as buildUserInfo, but as JSON; the user UUID is written
	 * as its decimal string.
	 */
	public JSONObject toUserInfoJson() throws Throwable {
		JSONObject userInfo = new JSONObject();
		userInfo.put("mUserUUID", StringUtils.newBuilderWithString("").append(Manager_User.userData.mUser.mUserUUID).toString());
		userInfo.put("mPlatform", "Android");
		userInfo.put("mAppVersion", JMProject_AndroidApp.getAppVersionName());
		userInfo.put("mOSVersion", Build.VERSION.RELEASE);
		userInfo.put("mDeviceName", Build.MODEL);
		userInfo.put("mLanguageISO", Tool_App.getLanguageIso());
		userInfo.put("mCountryISO", Tool_App.getCountryIso());
		userInfo.put("mIsVIP", String.valueOf(Manager_User.checkVip()));
		return userInfo;
	}
	/**
	 * Copies only the eight user keys and drops any others, with missing ones becoming empty
	 * strings.
	 */
	public JSONObject normalizeUserInfo(JSONObject json) throws Throwable {
		String clientUUID = json.optString("mUserUUID");
		String clientPlatform = json.optString("mPlatform");
		String clientAppVersion = json.optString("mAppVersion");
		String clientOsVersion = json.optString("mOSVersion");
		String clientDeviceName = json.optString("mDeviceName");
		String clientLangIso = json.optString("mLanguageISO");
		String clientCountryIso = json.optString("mCountryISO");
		String clientVip = json.optString("mIsVIP");
		JSONObject userInfo = new JSONObject();
		userInfo.put("mUserUUID", clientUUID);
		userInfo.put("mPlatform", clientPlatform);
		userInfo.put("mAppVersion", clientAppVersion);
		userInfo.put("mOSVersion", clientOsVersion);
		userInfo.put("mDeviceName", clientDeviceName);
		userInfo.put("mLanguageISO", clientLangIso);
		userInfo.put("mCountryISO", clientCountryIso);
		userInfo.put("mIsVIP", clientVip);
		return userInfo;
	}
	
	public void sendMessage(String message) {
		try {
			CastSession.getInstance().sendMessage(message);
		} catch (Throwable e) {
			JMLog.ex(e, "Exception while sending message");
		}
	}
	
	public void castSong(JSONObject customData) {
		try {
			SNSong song = new SNSong();
			song.fromJSON(customData.optString("mSong"));
			String songKeyInfo = customData.optString("mSongKeyInfo");
			// A missing or non-numeric mSongKeyVariation makes parseInt throw, so nothing is
			// loaded and the error is only logged; a missing mReserveIDX becomes 0.
			int songKeyVariation = Integer.parseInt(customData.optString("mSongKeyVariation"));
			int reserveIDX = customData.optInt("mReserveIDX");
			String contentUrl = buildContentUrl(song, songKeyInfo, songKeyVariation);
			MediaMetadata userInfo = parseUserInfo(customData);
			// The song is written back from the parsed object rather than from the raw mSong text.
			userInfo.putString("mSong", song.toJSON());
			userInfo.putString("mSongKeyInfo", songKeyInfo);
			userInfo.putInt("mSongKeyVariation", songKeyVariation);
			userInfo.putInt("mReserveIDX", reserveIDX);
		    // stream type, content type and attached data; a null contentUrl throws
		    MediaInfo mediaInfo = new MediaInfo.Builder(contentUrl)
		            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
		            .setContentType("audio/mp4")
		            .setMetadata(userInfo)
		            .build();
		    // The third argument is the start position; castSong starts at 0, while playSong
		    // passes its caller's value.
		    host.getCastPlayer().loadMedia(mediaInfo, false, 0);
		} catch (Throwable e) {
			JMLog.ex(e);
		}
	}
	
	public void playSong(SNSong song, int songKeyVariation, String songKeyInfo, int startPosition, int reserveIDX) {
		try {
			String contentUrl = buildContentUrl(song, songKeyInfo, songKeyVariation);
			MediaMetadata userInfo = buildUserInfo();
			userInfo.putString("mSong", song.toJSON());
			userInfo.putString("mSongKeyInfo", songKeyInfo);
			userInfo.putInt("mSongKeyVariation", songKeyVariation);
			userInfo.putInt("mReserveIDX", reserveIDX);
		    // stream type, content type and attached data; a null contentUrl throws
		    MediaInfo mediaInfo = new MediaInfo.Builder(contentUrl)
		            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
		            .setContentType("audio/mp4")
		            .setMetadata(userInfo)
		            .build();
		    // With no host, the request is built and then dropped without any log.
		    if (host != null) host.getCastPlayer().loadMedia(mediaInfo, false, startPosition);
		} catch (Throwable e) {
			JMLog.ex(e);
		}
	}
}
