/*
 * Builds and sends outgoing traffic to the Cast receiver in two forms: custom JSON data messages
 * over the cast manager's data channel, and media loads whose MediaMetadata carries the same
 * sender-identity fields. getMessage and getMediaMetadata describe the current user and device.
 * The FromJSONObject variants instead copy those fields out of a reserved-song entry, so a
 * reserved song is sent under the identity stored in that entry. Each send method adds a "type"
 * and a payload and then calls sendMessage or loads media. Failures are logged, never thrown.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import android.os.Build;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.GNB00_Root.model.C00Root_Model;
import com.sm1.EverySing.lib.HistoryController;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_ChromeCast;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.manager.chromecast.EverySingCastManager;
import com.cyrerio.everysing.server.structure.SNSong;

import org.json.JSONArray;
import org.json.JSONObject;

public class Chromecast_Client_Sender 
{
	private Manager_ChromeCast aInstance = null;
	
	public Chromecast_Client_Sender(Manager_ChromeCast aInstance) 
	{
		this.aInstance = aInstance;
	}
	

	/**
	 * Exceptions are logged and swallowed, so callers get no signal that a send failed.
	 */
	public void sendMessage(String message)
	{
		try
		{
			EverySingCastManager.getInstance().sendDataMessage(message);
		}
		catch(Throwable th)
		{
			JMLog.ex(th, "Exception while sending message");
		}
	}



	/**
	 * Builds a relative request path. For songKeyInfo "Original", variation 0 and song key 123,
	 * the result is "/request.sm?ProductUUID=123&ProductBinaryType=555&songKey=0". Any other key
	 * info, such as "Original_Easy_OtherGender", uses 557. The comparison is case-sensitive, and
	 * songKeyInfo must be non-null.
	 */
	public String getContentID(SNSong aSong, String songKeyInfo, int songKeyVariation)
	{
		int ProductBinaryType = 557; // Original 이외의 키는 모두 557
		if(songKeyInfo.compareTo("Original") == 0) // 현재 Original을 들었을 경우
		{
			ProductBinaryType = 555;
		}

		return "/request.sm?ProductUUID=" + aSong.mSongUUID.mUKey + "&ProductBinaryType=" + ProductBinaryType + "&songKey=" + songKeyVariation;
	}

	/**
	 * Every value is a string, including the user UUID and the VIP flag ("true" or "false"). The
	 * receiver parses mUserUUID back with Long.parseLong.
	 */
	public JSONObject getMessage() throws Throwable
	{
		JSONObject msgJson = new JSONObject();
		msgJson.put("mUserUUID", "" + Manager_User.getUser().mUserUUID);
		msgJson.put("mPlatform", "Android");
		msgJson.put("mAppVersion", Tool_App.getAppVersionName());
		msgJson.put("mOSVersion", Build.VERSION.RELEASE);
		msgJson.put("mDeviceName", Build.MODEL);
		msgJson.put("mLanguageISO", Tool_App.getLanguageISO());
		msgJson.put("mCountryISO", Tool_App.getCountryISO());
		msgJson.put("mIsVIP", String.valueOf(Manager_User.isVIP()));
		return msgJson;
	}

	/**
	 * Carries the same keys as getMessage, as Cast metadata.
	 * Chromecast_Client_Receiver.updateMetadata reads mUserUUID from it as a long string.
	 */
	public MediaMetadata getMediaMetadata()
	{
		MediaMetadata metaData = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
		metaData.putString("mUserUUID", Long.toString(Manager_User.getUser().mUserUUID));
		metaData.putString("mPlatform", "Android");
		metaData.putString("mAppVersion", Tool_App.getAppVersionName());
		metaData.putString("mOSVersion", Build.VERSION.RELEASE);
		metaData.putString("mDeviceName", Build.MODEL);
		metaData.putString("mLanguageISO", Tool_App.getLanguageISO());
		metaData.putString("mCountryISO", Tool_App.getCountryISO());
		metaData.putString("mIsVIP", String.valueOf(Manager_User.isVIP()));
		return metaData;
	}

	/**
	 * Copies the identity fields out of a reserved entry. A missing field becomes an empty string
	 * through optString.
	 */
	public JSONObject getMessageFromJSONObject(JSONObject aMediaReceiver) throws Throwable
	{
		String mUserUUID = aMediaReceiver.optString("mUserUUID");
		String mPlatform = aMediaReceiver.optString("mPlatform");
		String mAppVersion = aMediaReceiver.optString("mAppVersion");
		String mOSVersion = aMediaReceiver.optString("mOSVersion");
		String mDeviceName = aMediaReceiver.optString("mDeviceName");
		String mLanguageISO = aMediaReceiver.optString("mLanguageISO");
		String mCountryISO = aMediaReceiver.optString("mCountryISO");
		String mIsVIP = aMediaReceiver.optString("mIsVIP");

		JSONObject msgJson = new JSONObject();
		msgJson.put("mUserUUID", mUserUUID);
		msgJson.put("mPlatform", mPlatform);
		msgJson.put("mAppVersion", mAppVersion);
		msgJson.put("mOSVersion", mOSVersion);
		msgJson.put("mDeviceName", mDeviceName);
		msgJson.put("mLanguageISO", mLanguageISO);
		msgJson.put("mCountryISO", mCountryISO);
		msgJson.put("mIsVIP", mIsVIP);
		return msgJson;
	}

	public MediaMetadata getMediaMetadataFromJSONObject(JSONObject aMediaReceiver)
	{
		String mUserUUID = aMediaReceiver.optString("mUserUUID");
		String mPlatform = aMediaReceiver.optString("mPlatform");
		String mAppVersion = aMediaReceiver.optString("mAppVersion");
		String mOSVersion = aMediaReceiver.optString("mOSVersion");
		String mDeviceName = aMediaReceiver.optString("mDeviceName");
		String mLanguageISO = aMediaReceiver.optString("mLanguageISO");
		String mCountryISO = aMediaReceiver.optString("mCountryISO");
		String mIsVIP = aMediaReceiver.optString("mIsVIP");

		MediaMetadata metaData = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
		metaData.putString("mUserUUID", mUserUUID);
		metaData.putString("mPlatform", mPlatform);
		metaData.putString("mAppVersion", mAppVersion);
		metaData.putString("mOSVersion", mOSVersion);
		metaData.putString("mDeviceName", mDeviceName);
		metaData.putString("mLanguageISO", mLanguageISO);
		metaData.putString("mCountryISO", mCountryISO);
		metaData.putString("mIsVIP", mIsVIP);
		return metaData;
	}

	public void sendConnectUserInfo()
	{
		try
		{
			JSONObject msgJson = getMessage();
			msgJson.put("type", "connectUser");
			sendMessage(msgJson.toString());
		}
		catch(Throwable th)
		{
			JMLog.ex(th);
		}
	}

	public void sendTeardownSetting()
	{
		try
		{
			JSONObject msgJson = getMessage();
			msgJson.put("type", "teardown");
			// The state is the easter-egg preference value converted to a string.
			msgJson.put("state", String.valueOf(Manager_Pref.CZZ_EasterEgg_Chromecast_Teardown.get()));
			sendMessage(msgJson.toString());
		}
		catch(Throwable th)
		{
			JMLog.ex(th);
		}
	}

	/**
	 * Adds the song, key info, key variation and reserve index on top of the current user's
	 * identity, matching the keys the receiver side reads back. When no manager is attached, the
	 * load is silently skipped.
	 */
	public void sendPlaySongByMediaMetadata(SNSong aSong, int songKeyVariation, String songKeyInfo, int resumePosition, int mReserveIDX)
	{
		try
		{
			String contentID = getContentID(aSong, songKeyInfo, songKeyVariation);

			MediaMetadata aMediaMetadata = getMediaMetadata();
			aMediaMetadata.putString("mSong", aSong.toJSON());
			aMediaMetadata.putString("mSongKeyInfo", songKeyInfo);
			aMediaMetadata.putInt("mSongKeyVariation", songKeyVariation);
			aMediaMetadata.putInt("mReserveIDX", mReserveIDX);

			MediaInfo mMediaInfo = new MediaInfo.Builder(contentID).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("audio/mp4").setMetadata(aMediaMetadata).build();

			if(aInstance != null)
			{
				aInstance.getEverySingCastManager().loadMedia(mMediaInfo, false, resumePosition);
			}
		}
		catch(Throwable th)
		{
			JMLog.ex(th);
		}
	}

	/* 예약 노래 전송 */
	public void sendReserveSong(SNSong aSong, boolean openReservePopUp)
	{
		try
		{
			// In challenge mode the method returns silently without a toast. A null manager falls
			// through to the "cannot reserve" toast.
			if(aInstance != null && aInstance.mChallengeMode != Manager_ChromeCast.ChallengeMode.off)
				return;

			if(aInstance == null || aInstance.isMaximumReserved() == true)
			{
				Tool_App.toast(LSA.ChromeCast.CannotReserve.get());
				return;
			}

			String songKeyInfo = "Original";

			// The Chromecast tab opens only when a reserved list has been received, that list is
			// empty, and nothing is playing. If no list has arrived yet (null), a toast is shown
			// instead.
			boolean openTab = (aInstance.getReservedSongs() != null && aInstance.getReservedSongs().length() == 0) && aInstance.getPlayingSongData() == null;

			JSONObject msgJson = getMessage();
			msgJson.put("type", "reserve");
			msgJson.put("mSongKeyInfo", songKeyInfo);
			// A new reservation always uses the Original key with variation 0.
			msgJson.put("mSongKeyVariation", "0");
			msgJson.put("mSong", aSong.toJSON());
			sendMessage(msgJson.toString());

			if(openTab)
			{
				HistoryController.startContentAndSetTab(C00Root_Model.TAB_ORDINARY.CHROMECAST.ordinal(), null);
			}
			else
			{
				Tool_App.toast(aSong.mSongName + " " + LSA.ChromeCast.ThisSongBooked.get());
			}
		}
		catch(Throwable th)
		{
			JMLog.ex(th);
		}
	}

	public void sendPlayReservedSongByMediaMetadata(JSONObject aReserveSongJSONObject)
	{
		try
		{
			SNSong aSong = new SNSong();
			aSong.fromJSON(aReserveSongJSONObject.optString("mSong"));
			String songKeyInfo = aReserveSongJSONObject.optString("mSongKeyInfo");
			// A missing mSongKeyVariation gives "", which makes parseInt throw. The outer catch
			// logs it and nothing is loaded.
			int songKeyVariation = Integer.parseInt(aReserveSongJSONObject.optString("mSongKeyVariation"));
			int resumePosition = 0;
			int mReserveIDX = aReserveSongJSONObject.optInt("mReserveIDX");

			String contentID = getContentID(aSong, songKeyInfo, songKeyVariation);

			// Identity fields come from the reserved entry, not the current user, so the receiver
			// sees the reserving user's mUserUUID.
			MediaMetadata aMediaMetadata = getMediaMetadataFromJSONObject(aReserveSongJSONObject);
			aMediaMetadata.putString("mSong", aSong.toJSON());
			aMediaMetadata.putString("mSongKeyInfo", songKeyInfo);
			aMediaMetadata.putInt("mSongKeyVariation", songKeyVariation);
			aMediaMetadata.putInt("mReserveIDX", mReserveIDX);

			MediaInfo mMediaInfo = new MediaInfo.Builder(contentID).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("audio/mp4").setMetadata(aMediaMetadata).build();
			// Loads through the manager rather than the cast manager directly, and playback always
			// starts at position 0.
			aInstance.loadCastMedia(mMediaInfo, false, resumePosition);
		}
		catch(Throwable th)
		{
			JMLog.ex(th);
		}
	}

	public void sendChangeKeyReservedSong(JSONObject aReserveSongJSON, int songKeyVariation, String songKeyInfo)
	{
		try
		{
			SNSong aSong = new SNSong();
			aSong.fromJSON(aReserveSongJSON.optString("mSong"));
			// The reserve index is echoed back unchanged as a string, alongside the new key
			// values, under the same "reserve" type used for new reservations.
			String mReserveIDX = aReserveSongJSON.optString("mReserveIDX");

			JSONObject msgJson = getMessageFromJSONObject(aReserveSongJSON);
			msgJson.put("type", "reserve");
			msgJson.put("mSong", aSong.toJSON());
			msgJson.put("mReserveIDX", mReserveIDX);
			msgJson.put("mSongKeyInfo", songKeyInfo);
			msgJson.put("mSongKeyVariation", songKeyVariation);

			sendMessage(msgJson.toString());
		}
		catch(Throwable th)
		{
			JMLog.ex(th);
		}
	}



	public void sendCancelSong(JSONObject aReserveSongJSON)
	{
		try
		{
			SNSong aSong = new SNSong();
			aSong.fromJSON(aReserveSongJSON.optString("mSong"));
			String mReserveIDX = aReserveSongJSON.optString("mReserveIDX");

			JSONObject msgJson = getMessageFromJSONObject(aReserveSongJSON);
			msgJson.put("type", "reservedCancel");
			msgJson.put("mSong", aSong.toJSON());
			msgJson.put("mReserveIDX", mReserveIDX);
			sendMessage(msgJson.toString());
		}
		catch(Throwable th)
		{
			JMLog.ex(th);
		}
	}

	/**
	 * Maps a binary type back to key info, the reverse of getContentID: 555 gives "Original" and
	 * 557 gives "Original_Easy_OtherGender". Any other value leaves "", which getContentID then
	 * turns into 557. The reserve index is always 0.
	 */
	public void sendChangedGenderAndPlay(SNSong aSong, int resumePosition, int ProductBinaryType, int songKeyVariation)
	{
		String songKeyInfo = "";

		if(ProductBinaryType == 555) // 현재 Original을 들었을 경우
		{
			songKeyInfo = "Original";
		}
		else if(ProductBinaryType == 557) // 현재 낮은 음을 들었을 경우
		{
			songKeyInfo = "Original_Easy_OtherGender";
		}

		sendPlaySongByMediaMetadata(aSong, songKeyVariation, songKeyInfo, resumePosition, 0);
	}

	public void requestSongInfo(JSONArray requestTypeArray)
	{
		try
		{
			JSONObject msgJson = getMessage();
			msgJson.put("type", "request");
			// The request types are embedded as a nested JSON array.
			msgJson.put("requestTypeArray", requestTypeArray);
			sendMessage(msgJson.toString());
		}
		catch(Throwable th)
		{
			JMLog.ex(th);
		}
	}

}
