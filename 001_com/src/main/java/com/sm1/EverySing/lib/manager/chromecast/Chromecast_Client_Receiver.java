/*
 * Turns status updates, metadata changes and custom JSON data messages from the Cast receiver app
 * into Manager_ChromeCast state changes and listener callbacks. The constructor registers a
 * consumer with the cast manager. Its status callback maps the player state onto the status
 * listener, its metadata callback rebuilds the song data, and its data-message callback passes
 * JSON to onMessageReceived, which dispatches on the "type" field. The listeners can only be set
 * after the constructor returns, so the first updateMetadata call made there never reaches a
 * listener.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.sm1.EverySing.GNB01_Chromecast.listener.OnChromecastStatusListener;
import com.sm1.EverySing.GNB01_Chromecast.listener.OnChromecastViewListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_ChromeCast;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.manager.chromecast.EverySingCastManager;
import com.sm1.EverySing.lib.structure.ChromecastSongData;
import com.cyrerio.everysing.server.structure.SNSong;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Chromecast_Client_Receiver
{
	/**
	 * Owning manager; this class writes the playing user UUID, the wait flag, song data, skip data
	 * and the reserved-list size into it.
	 */
	private Manager_ChromeCast aInstance = null;
	private ChromecastSongData mSongData = null;
	/**
	 * Last reserved list sent by the receiver. It is null until a "reservedList" message arrives,
	 * and it is reset to null when that message's array cannot be read.
	 */
	private JSONArray mReservedSongJsonArray;

	private OnChromecastViewListener mChromecastViewListener = null;
	private OnChromecastStatusListener mChromecastStatusListener = null;

	public void setChromecastViewListener(OnChromecastViewListener aChromecastViewListener)
	{
		this.mChromecastViewListener = aChromecastViewListener;
	}

	public void setChromecastStatusListener(OnChromecastStatusListener aChromecastStatusListener)
	{
		this.mChromecastStatusListener = aChromecastStatusListener;
	}

	public Chromecast_Client_Receiver(Manager_ChromeCast aInstance)
	{
		this.aInstance = aInstance;

		EverySingCastManager aCastManager = aInstance.getEverySingCastManager();
		aCastManager.getPlaybackStatus();
		castConsumerImpl = new Manager_ChromeCast.EverySingCastConsumerImpl()
		{
			@Override
			public void onRemoteMediaPlayerStatusUpdated()
			{
				try
				{
					if(mChromecastStatusListener != null)
					{
						// Each branch queries the status again. Any state that is not playing,
						// buffering or idle is reported as a pause.
						if(EverySingCastManager.getInstance().getPlaybackStatus() == MediaStatus.PLAYER_STATE_PLAYING) // 현재 재생중 일 때
						{
							mChromecastStatusListener.onStatusPlay();
						}
						else if(EverySingCastManager.getInstance().getPlaybackStatus() == MediaStatus.PLAYER_STATE_BUFFERING)
						{
							mChromecastStatusListener.onStatusBuffering();
						}
						else if(EverySingCastManager.getInstance().getPlaybackStatus() == MediaStatus.PLAYER_STATE_IDLE)
						{
							mChromecastStatusListener.onStatusIdle();
						}
						else // 그 외의 상태는 일시정지로 처리
						{
							mChromecastStatusListener.onStatusPause();
						}
					}
				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onRemoteMediaPlayerMetadataUpdated()
			{
				try
				{
					updateMetadata();
				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onDataMessageReceived(String message)
			{
				super.onDataMessageReceived(message);

				// The device argument is passed as null because onMessageReceived never reads it.
				onMessageReceived(null, "urn:x-cast:com.cyrerio.everysing.cast", message);
			}
		};
		aCastManager.addVideoCastConsumer(castConsumerImpl);

		try
		{
			// Initial sync with media that is already loaded. When no remote media exists,
			// updateMetadata throws, the exception is printed here, and the manager's song data is
			// left as it was.
			updateMetadata();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	private Manager_ChromeCast.EverySingCastConsumerImpl castConsumerImpl;

	private void onMessageReceived(CastDevice castDevice, String namespace, String message)
	{
		JSONObject mJSONObject = null;
		try
		{
			// Malformed JSON is shown in a toast and the message is dropped before any state
			// changes.
			mJSONObject = new JSONObject(message);
		}
		catch(JSONException e)
		{
			Tool_App.toast("Chromecast JsonObject Message : " + e.getMessage());
			e.printStackTrace();
			return;
		}

		String type = mJSONObject.optString("type");
		// optString returns "" for a missing key, so the manager's playing user UUID is
		// overwritten only when the message carries one. This happens before the type dispatch, so
		// it applies to every message type.
		String tempUserUUID = mJSONObject.optString("mUserUUID");

		if(tempUserUUID.length() > 0)
		{
			aInstance.mSongPlayUserUUID = Long.parseLong(tempUserUUID);
		}

		if(type.equalsIgnoreCase("playerInfo"))
		{
			String status = mJSONObject.optString("status");

			// Status values are compared case-insensitively. An unknown status is ignored.
			if(status.equalsIgnoreCase("wait"))
			{
				// Reset the ChromecastSongData and notify the view that the receiver is waiting
				aInstance.setSongData(null);
				if(mChromecastViewListener != null)
				{
					mChromecastViewListener.onWaiting();
				}

				aInstance.mIsWait = true;
			}
			else if(status.equalsIgnoreCase("stop"))
			{
				// In challenge mode the view is never told to stop. Only the sender whose user
				// matches the last playing user UUID advances the queue.
				if(aInstance.mChallengeMode != Manager_ChromeCast.ChallengeMode.off)
				{
					if(Manager_User.getUserUUID() == aInstance.mSongPlayUserUUID)
					{
						if(aInstance.mQueueChallengeModeSongList != null && aInstance.mQueueChallengeModeSongList.peek() != null)
						{
							// Rotates the queue while playing its head. For example, [A,B] becomes
							// [A,B,A] after offer, A is played, and poll leaves [B,A].
							aInstance.mQueueChallengeModeSongList.offer(aInstance.mQueueChallengeModeSongList.peek());
							aInstance.playSong(aInstance.mQueueChallengeModeSongList.peek(), "Original", 0, 0, 0);
							aInstance.mQueueChallengeModeSongList.poll();
						}
					}
				}
				else
				{
					if(mChromecastViewListener != null)
					{
						mChromecastViewListener.onStop();
					}
				}
			}
			else if(status.equalsIgnoreCase("play"))
			{
				if(mChromecastViewListener != null)
				{
					mChromecastViewListener.onPlay();
				}
			}
		}
		else if(type.equalsIgnoreCase("skipTimes"))
		{
			SNSong mSong = new SNSong();
			try
			{
				mSong.fromJSON(mJSONObject.optString("mSong"));
			}
			catch(IOException e)
			{
				e.printStackTrace();
				return;
			}

			JSONArray mSkipTimesJsonArray = null;
			try
			{
				mSkipTimesJsonArray = mJSONObject.getJSONArray("mSkipTimes");
			}
			catch(JSONException e)
			{
				e.printStackTrace();
				return;
			}

			// Parallel arrays indexed by segment: [{"Start":"10","End":"20"}] gives left [10] and
			// right [20]. A single bad entry aborts the whole update, so setSkipData is never
			// called with partial arrays.
			int[] mSkipTimesLeftArray = new int[mSkipTimesJsonArray.length()];
			int[] mSkipTimesRightArray = new int[mSkipTimesJsonArray.length()];
			for(int i = 0; i < mSkipTimesJsonArray.length(); i++)
			{
				try
				{
					mSkipTimesLeftArray[i] = Integer.parseInt(mSkipTimesJsonArray.getJSONObject(i).optString("Start"));
					mSkipTimesRightArray[i] = Integer.parseInt(mSkipTimesJsonArray.getJSONObject(i).optString("End"));
				}
				catch(JSONException e)
				{
					e.printStackTrace();
					return;
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
					return;
				}
			}

			aInstance.setSkipData(mSong, mSkipTimesLeftArray, mSkipTimesRightArray);
		}
		else if(type.equalsIgnoreCase("reservedList"))
		{
			try
			{
				mReservedSongJsonArray = mJSONObject.getJSONArray("reservedSongs");
			}
			catch(JSONException e)
			{
				e.printStackTrace();
				mReservedSongJsonArray = null;
				return;
			}

			// The manager's reserved maximum is set to the length of the list just received.
			aInstance.setReservedMaxSize(mReservedSongJsonArray.length());

			if(mChromecastViewListener != null)
			{
				mChromecastViewListener.onRefreshListView();
			}
		}
		else if(type.equalsIgnoreCase("loading"))
		{
			// parseBoolean is true only for "true", ignoring case. The user UUID is parsed only
			// while loading.
			boolean aIsLoading = Boolean.parseBoolean(mJSONObject.optString("isLoading"));
			long aUserUUID = 0;

			if(aIsLoading)
			{
				aUserUUID = Long.parseLong(mJSONObject.optString("mUserUUID"));
			}

			SNSong aSong = new SNSong();
			try
			{
				aSong.fromJSON(mJSONObject.optString("mSong"));
			}
			catch(IOException e)
			{
				e.printStackTrace();
				return;
			}

			// The loading dialog appears only on the device whose signed-in user matches the UUID
			// in the message.
			if(aIsLoading && Manager_User.getUserUUID() == aUserUUID)
			{
				aInstance.showLoadingDialog(aSong);
			}
		}
		else if(type.equalsIgnoreCase("confirmUser"))
		{
			// The sender ID must be recorded before the reply, because sendConnectUserInfo answers
			// the receiver's confirmation request.
			Manager_ChromeCast.getInstance().setSenderID(mJSONObject.optString("senderID"));
			Manager_ChromeCast.getInstance().sendConnectUserInfo();
		}
		else if(type.equalsIgnoreCase("reservedPlay"))
		{
			try
			{
				Manager_ChromeCast.getInstance().playReservedSong(mJSONObject.getJSONObject("mReserveSong"));
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null until a reserved list has been received.
	 */
	public JSONArray getReservedSongs()
	{
		return mReservedSongJsonArray;
	}

	/**
	 * Reads the metadata keys that Chromecast_Client_Sender writes when it loads media: mSong,
	 * mUserUUID, mSongKeyInfo and mSongKeyVariation. It throws when no media is loaded or a field
	 * cannot be parsed, and both callers catch this.
	 */
	private void updateMetadata() throws Throwable
	{
		MediaInfo aMediaInfo = EverySingCastManager.getInstance().getRemoteMediaInformation();
		if(aMediaInfo == null)
		{
			throw new IllegalStateException("RemoteMediaInformation is null");
		}

		com.google.android.gms.cast.MediaMetadata metadata = aMediaInfo.getMetadata();

		mSongData = new ChromecastSongData();

		SNSong aSong = new SNSong();
		aSong.fromJSON(metadata.getString("mSong"));

		long mUserUUID = Long.parseLong(metadata.getString("mUserUUID"));
		String mSongKeyInfo = metadata.getString("mSongKeyInfo");
		int mSongKeyVariation = metadata.getInt("mSongKeyVariation");

		// The MIDI key variation comes from the parsed song, not from the cast metadata.
		int mMidiKeyVariation = aSong.mMidiKeyVariation;

		mSongData.setData(aSong, mUserUUID, mSongKeyInfo, mSongKeyVariation, mMidiKeyVariation);
		aInstance.setSongData(mSongData);

		if(mChromecastViewListener != null && mSongData != null)
		{
			mChromecastViewListener.onPlay();
		}

		if(mChromecastStatusListener != null)
		{
			// Unlike the consumer callback, an unlisted player state here triggers no status
			// callback.
			if(EverySingCastManager.getInstance().getPlaybackStatus() == MediaStatus.PLAYER_STATE_PLAYING) // 현재 재생중 일 때
			{
				mChromecastStatusListener.onStatusPlay();
			}
			else if(EverySingCastManager.getInstance().getPlaybackStatus() == MediaStatus.PLAYER_STATE_BUFFERING)
			{
				mChromecastStatusListener.onStatusBuffering();
			}
			else if(EverySingCastManager.getInstance().getPlaybackStatus() == MediaStatus.PLAYER_STATE_IDLE)
			{
				mChromecastStatusListener.onStatusIdle();
			}
			else if(EverySingCastManager.getInstance().getPlaybackStatus() == MediaStatus.PLAYER_STATE_PAUSED) // 일시정지 상태 일 때
			{
				mChromecastStatusListener.onStatusPause();
			}
		}
	}
}
