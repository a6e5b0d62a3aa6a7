/*
 * Connects the app to a cast receiver and plays karaoke songs on it. One shared instance holds the
 * session and game-mode state, and a lazily created cast manager does the media loading, seeking
 * and data messages. Song plays go out as MediaInfo whose content ID and metadata are built here.
 * Reservations, cancels, key changes and game-mode changes go out as JSON data messages on the
 * custom namespace. Each message and metadata starts from the same eight-key user/device header.
 * Connection callbacks from the nested consumer update the started flag, which refreshes the UI
 * and closes the lock screen.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.google.android.libraries.cast.companionlibrary.utils.Utils;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Activity_LockScreen;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;

import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

public class Manager_ChromeCast
{
	public boolean mIsWait = false;
	/**
	 * Set by setReservedListSize once the receiver's queue reaches 14 songs; while true,
	 * reserveSong_MediaMetadata only shows a toast.
	 */
	public boolean mIsMaximumReserved = false;						
	public LyricsHiddenMode mLyricsHiddenMode = LyricsHiddenMode.off;
	/**
	 * Anything other than off makes reserveSong_MediaMetadata refuse reservations; reset to off on
	 * each application connect.
	 */
	public ChallengeMode mChallengeMode = ChallengeMode.off;
	public boolean mIsVIP = false;									
	public int mReservedListSize;
	public SNSong mSong;
	public long mSongPlayUserUUID;
	/**
	 * Cleared to null whenever a receiver application connects.
	 */
	public Queue<SNSong> mQueueChallengeModeSongList;

	public enum LyricsHiddenMode
	{
		off,
		easy,
		normal,
		hard;
	}

	/**
	 * Each constant carries the code sent as "challengeMode" in the gameMode message, e.g. Teens
	 * sends "10" and SingTop100 sends "all".
	 */
	public enum ChallengeMode
	{
		off("off"),
		SingTop100("all"),
		Teens("10"),
		Twenties("20"),
		Thirties("30"),
		Forty("40"),
		Fifty("50"),
		Sixties("60");

		private String mode;

		ChallengeMode(String pMode)
		{
			this.mode = pMode;
		}

		public String getMode()
		{
			return mode;
		}
	}

	/**
	 * Captured from the remote media player when the receiver application connects.
	 */
	private MediaInfo mSelectedMedia;
	/**
	 * Custom message channel used for every data message sent through sendMessage_Private.
	 */
	public static final String NameSpace					= "urn:x-cast:com.cyrerio.everysing.cast";
	public static final String ReceiverAppID 				= "YOUR_RECEIVER_APP_ID";

	private boolean mIsApplicationStarted					= false;

	private boolean mIsShowNoti								= false;

	private static final int NOTIFICATION_ID 				= 115649876;

	private RemoteViews mContentView;

	private Notification mNotification;

	private Dialog_Basic mDB;

	private static Manager_ChromeCast sInstance = null;

	private static EverySingCastManager sEverySingCastManger = null;

	static GoogleApiClient sApiClient;
	static void log(String pLog)
	{
		JMLog.e("Manager_ChromeCast] " + pLog);
	}

	/**
	 * Created lazily on first call; all static helpers and the consumer callbacks reach the shared
	 * state through this one instance.
	 */
	public static Manager_ChromeCast getInstance(){
		if(sInstance == null){
			sInstance = new Manager_ChromeCast();
		}
		return sInstance;
	}

	public boolean isApplicationStarted()
	{
		return mIsApplicationStarted;
	}

	/**
	 * The contents refresh is broadcast only when the flag actually changes, but any false call
	 * closes an open lock screen, even if the flag was already false.
	 */
	public void setApplicationStarted(boolean pIsStarted)
	{
		log("setApplicationStarted");
		if(mIsApplicationStarted != pIsStarted){
			mIsApplicationStarted = pIsStarted;
			Tool_App.doRefreshContents(Tool_App.RefreshContents_ChromeCast);
		}

		if(!pIsStarted){
			if(Activity_LockScreen.getInstance() != null){
				Activity_LockScreen.getInstance().finish();
			}
		}
	}

	public NotificationManager mNotificationManager;

	/**
	 * Must run before the static messaging helpers are used: it starts route discovery, caches the
	 * notification manager and stores the volume step of 0.05 as a preference. A new screen on/off
	 * receiver is registered on every call.
	 */
	public static void start()
	{
		log("start");
		Manager_MediaRoute.getInstance().start();

		getInstance().mNotificationManager = (NotificationManager)Tool_App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

		Utils.saveFloatToPreference(Tool_App.getContext(), "volume-increment", (float)(VOLUME_INCREMENT));
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		Tool_App.getContext().registerReceiver(new ChromeCast_BroadcastReceiver(), intentFilter);
	}

	/**
	 * Builds the cast manager once with the receiver ID and namespace, then refreshes its context
	 * on every call so later calls see the current application context.
	 */
	private static EverySingCastManager getEverySingCastManager()
	{
		log("getCastManger " + sEverySingCastManger);
		if(sEverySingCastManger == null){

			sEverySingCastManger = EverySingCastManager.initialize(Tool_App.getContext(),  ReceiverAppID, null, NameSpace);

			// feature flags bitmask
			sEverySingCastManger.enableFeatures(31);

		}
		sEverySingCastManger.setContext(Tool_App.getContext());
		return sEverySingCastManger;
	}


	/**
	 * The caller keeps the returned consumer and must pass it to removeCastConsumer to stop its
	 * callbacks; the consumer is returned even if no manager could be obtained.
	 */
	public  EverySingCastConsumerImpl addNewCastConsumer()
	{
		log("addCastConsumer");
		EverySingCastConsumerImpl lCastConsumer = new EverySingCastConsumerImpl();
		EverySingCastManager lEverySingCastManager =  getEverySingCastManager();
		if(lEverySingCastManager != null){
			lEverySingCastManager.addVideoCastConsumer(lCastConsumer);
		}
		return lCastConsumer;
	}

	public void removeCastConsumer(EverySingCastConsumerImpl pCastConsumer){
		log("removeCastConsumer pCastConsumer:" + pCastConsumer);
		if(pCastConsumer != null){
			EverySingCastManager lCastManager =  Manager_ChromeCast.getEverySingCastManager();
			if(lCastManager != null){
				lCastManager.removeVideoCastConsumer(pCastConsumer);
			}
		}
	}

	public static boolean mIsMLMediaRouteButtonVisibile = false;
	/**
	 * Buttons are shown only if at least one route is known and the app allows casting; otherwise
	 * every registered button is hidden.
	 */
	public static void updateMediaRouteButtons()
	{
		log("updateMediaRouteButtons: " + Manager_MediaRoute.getInstance().getMediaRouteCount());
		if(Manager_MediaRoute.getInstance().getMediaRouteCount() >= 1 &&
				Tool_App.isAbleToChromecast()){
			for(MLMediaRouteButton buttton : MLMediaRouteButton.sMediaRouteButtones){
				buttton.setVisibility(View.VISIBLE);
				mIsMLMediaRouteButtonVisibile = true;
			}

		}else{
			for(MLMediaRouteButton buttton : MLMediaRouteButton.sMediaRouteButtones){
				buttton.setVisibility(View.GONE);
				mIsMLMediaRouteButtonVisibile = false;
			}
		}
	}

	/**
	 * The finally block runs even when leaving or disconnecting throws: it marks the app stopped,
	 * drops the client, closes the lock screen, disconnects the cast manager and falls back to the
	 * default route. leaveApplication is called only when the flag is true.
	 */
	void teardown(boolean selectDefaultRouteOnFailure)
	{
		log("teardown");
		try
		{
			if (sApiClient != null)
			{
				if(selectDefaultRouteOnFailure)
				{
					Cast.CastApi.leaveApplication(sApiClient);
				}

				log("mApiClient.disconnect");
				sApiClient.disconnect();
			}
		}

		catch (Throwable e) {
			JMLog.ex(e);
		}finally
		{
			setApplicationStarted(false);
			sApiClient = null;
			if(Activity_LockScreen.getInstance() != null)Activity_LockScreen.getInstance().finish();
			sEverySingCastManger.disconnect();
			Manager_MediaRoute.getInstance().selectDefaultRoute();
		}
	}


	public static MLMediaRouteButton createMediaRouteButton(MLContent pMLContent)
	{
		return new MLMediaRouteButton(pMLContent);
	}

	/**
	 * Returns true only on SUCCESS. Otherwise it shows the Play services error dialog, finishes
	 * the activity if the user cancels it, and returns false.
	 */
	public static boolean checkGooglePlayServices(final Activity activity)
	{
		final int googlePlayServicesCheck = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		switch (googlePlayServicesCheck)
		{
			case ConnectionResult.SUCCESS:
				return true;
			default:
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(googlePlayServicesCheck, activity, 0);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
				{

					@Override
					public void onCancel(DialogInterface dialog)
					{
						activity.finish();
					}
				});
				dialog.show();
		}
		return false;
	}

	/**
	 * Reservations are blocked at 14 or more: a size of 13 keeps mIsMaximumReserved false, 14 sets
	 * it true.
	 */
	public void setReservedListSize(int pSize)
	{
		mReservedListSize = pSize;
		log("mReservedListSize: " + mReservedListSize);

		if(pSize < 14)
		{
			mIsMaximumReserved = false;	
		}
		else
		{
			mIsMaximumReserved = true;
		}		
	}

	/**
	 * Only an open lock screen is refreshed; the song is always stored for later readers.
	 */
	public void setSongInfo(SNSong pSong)
	{
		log("setSongInfo");
		mSong = pSong;
		if(Activity_LockScreen.getInstance() != null)
		{
			log("mSong:" + mSong.toString());
			Activity_LockScreen.getInstance().refreshData(mSong);
		}	
	}

	/**
	 * The given array is embedded as "requestTypeArray" in a "request" message; any JSON or send
	 * error is logged and dropped.
	 */
	public void requestSongInfo(JSONArray pJsonArray)
	{
		try {
			JSONObject obj = sendMessage_Common();			
			obj.put("type", "request");
			obj.put("requestTypeArray", pJsonArray);
			sendMessage(obj.toString());
		}
		catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	public void sendUserInfo_ConnectUser()
	{
		try {
			JSONObject obj = sendMessage_Common();
			obj.put("type", "connectUser");
			sendMessage(obj.toString());
		}
		catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	/**
	 * Sent right after the receiver application connects so it gets the stored teardown preference
	 * as a string.
	 */
	private void send_teardownSetting(){
		try
		{
			JSONObject obj = sendMessage_Common();
			obj.put("type", "teardown");
			obj.put("state", String.valueOf(Manager_Pref.CZZ_EasterEgg_Chromecast_Teardown.get()));
			sendMessage(obj.toString());
		}
		catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	public static void disconnect()
	{
		log("disconnect ");

		try
		{
			getInstance().teardown(true);

			if (sApiClient != null)
			{
				Cast.CastApi.requestStatus(sApiClient);
			}
		}
		catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	public String getSelectedDeviceFriendlyName()
	{
		return Manager_MediaRoute.getInstance().getSelectedDevice().getFriendlyName();
	}


	/**
	 * Fire-and-forget: sendMessage_Private logs send failures instead of throwing, so callers
	 * cannot tell whether a message arrived.
	 */
	public static void sendMessage(String message)
	{
		log("sendMessage " + message);
		sendMessage_Private(message);
	}

	/**
	 * Builds the eight-key header every outgoing message starts with; the user UUID and VIP flag
	 * are sent as strings.
	 */
	public static JSONObject sendMessage_Common()throws Throwable
	{
		JSONObject obj = new JSONObject();
		obj.put("mUserUUID", "" + Manager_Login.getUser().mUserUUID);
		obj.put("mPlatform", "Android");
		obj.put("mAppVersion", Tool_App.getAppVersionName());
		obj.put("mOSVersion", Build.VERSION.RELEASE);
		obj.put("mDeviceName", Build.MODEL);
		obj.put("mLanguageISO", Tool_App.getLanguageISO());
		obj.put("mCountryISO", Tool_App.getCountryISO());
		obj.put("mIsVIP", String.valueOf(Manager_Login.isVIP()));		
		return obj;
	}

	/**
	 * Same eight keys as sendMessage_Common, stored as metadata strings so the receiver sees an
	 * identical header on loaded media.
	 */
	public static MediaMetadata sendCommon_MediaMetadata()
	{
		MediaMetadata lMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
		lMetadata.putString("mUserUUID", Long.toString(Manager_Login.getUser().mUserUUID));
		lMetadata.putString("mPlatform", "Android");
		lMetadata.putString("mAppVersion", Tool_App.getAppVersionName());
		lMetadata.putString("mOSVersion", Build.VERSION.RELEASE);
		lMetadata.putString("mDeviceName", Build.MODEL);
		lMetadata.putString("mLanguageISO", Tool_App.getLanguageISO());
		lMetadata.putString("mCountryISO", Tool_App.getCountryISO());
		lMetadata.putString("mIsVIP", String.valueOf(Manager_Login.isVIP()));
		return lMetadata;
	}

	/**
	 * Copies the header from a message received earlier rather than from the current user, so
	 * follow-up messages keep the original sender's identity. optString yields an empty string for
	 * a missing key, so all eight keys are always present.
	 */
	public static JSONObject sendMessage_Common_JSONObject(JSONObject pJsonObj)throws Throwable
	{
		String lUserUUID = pJsonObj.optString("mUserUUID");
		String lPlatform = pJsonObj.optString("mPlatform");
		String lAppVersion = pJsonObj.optString("mAppVersion");
		String lOSVersion = pJsonObj.optString("mOSVersion");
		String lDeviceName = pJsonObj.optString("mDeviceName");
		String lLanguageISO = pJsonObj.optString("mLanguageISO");
		String lCountryISO = pJsonObj.optString("mCountryISO");
		String lIsVIP = pJsonObj.optString("mIsVIP");

		JSONObject obj = new JSONObject();
		obj.put("mUserUUID", lUserUUID);
		obj.put("mPlatform", lPlatform);
		obj.put("mAppVersion", lAppVersion);
		obj.put("mOSVersion", lOSVersion);
		obj.put("mDeviceName", lDeviceName);
		obj.put("mLanguageISO", lLanguageISO);
		obj.put("mCountryISO", lCountryISO);
		obj.put("mIsVIP", lIsVIP);
		return obj;
	}

	/**
	 * Metadata counterpart of sendMessage_Common_JSONObject, also filling missing keys with empty
	 * strings.
	 */
	public static MediaMetadata sendCommon_MediaMetadata_JSONObject(JSONObject pJsonObj)
	{
		String lUserUUID = pJsonObj.optString("mUserUUID");
		String lPlatform = pJsonObj.optString("mPlatform");
		String lAppVersion = pJsonObj.optString("mAppVersion");
		String lOSVersion = pJsonObj.optString("mOSVersion");
		String lDeviceName = pJsonObj.optString("mDeviceName");
		String lLanguageISO = pJsonObj.optString("mLanguageISO");
		String lCountryISO = pJsonObj.optString("mCountryISO");
		String lIsVIP = pJsonObj.optString("mIsVIP");

		MediaMetadata lMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
		lMetadata.putString("mUserUUID", lUserUUID);
		lMetadata.putString("mPlatform", lPlatform);
		lMetadata.putString("mAppVersion", lAppVersion);
		lMetadata.putString("mOSVersion", lOSVersion);
		lMetadata.putString("mDeviceName", lDeviceName);
		lMetadata.putString("mLanguageISO", lLanguageISO);
		lMetadata.putString("mCountryISO", lCountryISO);
		lMetadata.putString("mIsVIP", lIsVIP);
		return lMetadata;
	}

	/**
	 * Builds the content ID and metadata, then loads the media on the receiver as buffered
	 * audio/mp4 at pPosition without autoplay. The analytics event is sent only if loading did not
	 * throw.
	 */
	public void playSong_MediaMetadata(SNSong pSong, String pKeyInfo, int pSongKey, int pPosition, int pReserveIDX){
		try {
			String lContentID = setContentID_MediaMetadata(pSong, pKeyInfo, pSongKey);

			MediaMetadata lMetadata = sendCommon_MediaMetadata();
			lMetadata.putString("mSong", pSong.toJSON());
			lMetadata.putString("mSongKeyInfo", pKeyInfo);
			lMetadata.putInt("mSongKeyVariation", pSongKey);
			lMetadata.putInt("mReserveIDX", pReserveIDX);

			MediaInfo media = new MediaInfo.Builder(lContentID)
					.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
					.setContentType("audio/mp4")
					.setMetadata(lMetadata)
					.build();

			getEverySingCastManager().loadMedia(media, false, pPosition);


			//Analytics
			Manager_Analytics.sendEvent("Chromecast", "Play", "", 1L);
		} catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	/**
	 * With challenge mode off and room in the queue, sends a "reserve" message with the original
	 * key and no key change and toasts the song name. When the queue is full only a toast is
	 * shown. In challenge mode the warning dialog appears only for songs that are not expandable.
	 */
	public void reserveSong_MediaMetadata(SNSong pSong, boolean pIsExpandableSong){
		try {
			if(Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.off){
				if(mIsMaximumReserved == false){
					JSONObject obj = sendMessage_Common();
					obj.put("type", "reserve");

					obj.put("mSongKeyInfo", "Original");
					obj.put("mSongKeyVariation", "0");
					obj.put("mSong", pSong.toJSON());
					sendMessage(obj.toString());
					Tool_App.toast(pSong.mSongName + " " + LSA.ChromeCast.ThisSongBooked.get());

					//Analytics
					Manager_Analytics.sendEvent("Chromecast", "Reserve", "", 1L);

				}else{
					Tool_App.toast(LSA.ChromeCast.CannotReserve.get());
				}
			}else{
				if(pIsExpandableSong == false){
					showCurrentlyUsingChallengeModeDialog();
				}

			}
		}catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	/**
	 * Replays a reservation received from the receiver, keeping its header. A missing or
	 * non-numeric "mSongKeyVariation" makes parseInt throw, so nothing is loaded and the error is
	 * only logged. A missing "mReserveIDX" becomes 0 through optInt.
	 */
	public void playReserveSong_MediaMetadata(JSONObject pJsonObj)
	{
		try {
			SNSong lSong = new SNSong();
			lSong.fromJSON(pJsonObj.optString("mSong"));
			String lKeyInfo = pJsonObj.optString("mSongKeyInfo");
			int lSongKeyVariation = Integer.parseInt(pJsonObj.optString("mSongKeyVariation"));
			int lReserveIDX = pJsonObj.optInt("mReserveIDX");

			String lContentID = setContentID_MediaMetadata(lSong, lKeyInfo, lSongKeyVariation);

			MediaMetadata lMetadata = sendCommon_MediaMetadata_JSONObject(pJsonObj);
			lMetadata.putString("mSong", lSong.toJSON());
			lMetadata.putString("mSongKeyInfo", lKeyInfo);
			lMetadata.putInt("mSongKeyVariation", lSongKeyVariation);
			lMetadata.putInt("mReserveIDX", lReserveIDX);

			MediaInfo media = new MediaInfo.Builder(lContentID)
					.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
					.setContentType("audio/mp4")
					.setMetadata(lMetadata)
					.build();

			getEverySingCastManager().loadMedia(media, false, 0);

			//Analytics
			Manager_Analytics.sendEvent("Chromecast", "Play", "", 1L);

		} catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	/**
	 * Resends a reservation as "reserve" with a new key, keeping the received header and reserve
	 * index (forwarded as the received string) so the receiver can match the entry.
	 */
	public void setReservedSongKey_MediaMetadata(JSONObject pJsonObj, int pSongKey, String pKeyInfo)
	{
		try {
			SNSong lSong = new SNSong();
			lSong.fromJSON(pJsonObj.optString("mSong"));
			String lReserveIDX = pJsonObj.optString("mReserveIDX");

			String lKeyInfo = pKeyInfo;
			int lSongKeyVariation = pSongKey;

			JSONObject obj = Manager_ChromeCast.sendMessage_Common_JSONObject(pJsonObj);
			obj.put("type", "reserve");
			obj.put("mSong", lSong.toJSON());
			obj.put("mReserveIDX", lReserveIDX);
			obj.put("mSongKeyInfo", lKeyInfo);
			obj.put("mSongKeyVariation", lSongKeyVariation);

			sendMessage(obj.toString());

			//Analytics
			Manager_Analytics.sendEvent("Chromecast", "KeyAdjust", "", 1L);

		}catch (Throwable e) {
			JMLog.ex(e);
		}
	}
	
	/**
	 * Sends "reservedCancel" with the song and reserve index taken from the received reservation.
	 */
	public void cancelSong_MediaMetadata(JSONObject pJsonObj)
	{
		try {
			SNSong lSong = new SNSong();
			lSong.fromJSON(pJsonObj.optString("mSong"));
			String lReserveIDX = pJsonObj.optString("mReserveIDX");

			JSONObject obj = Manager_ChromeCast.sendMessage_Common_JSONObject(pJsonObj);			
			obj.put("type", "reservedCancel");
			obj.put("mSong", lSong.toJSON());
			obj.put("mReserveIDX", lReserveIDX);
			sendMessage(obj.toString());

			//Analytics
			Manager_Analytics.sendEvent("Chromecast", "Cancel", "", 1L);

		}catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	/**
	 * Reloads the current song with the new key at pPosition and reserve index 0; a "Play" event
	 * is logged as well as "KeyAdjust".
	 */
	public void setSongKey_MediaMetadata(SNSong pSong, String pKeyInfo, int pSongKey, int pPosition){
		log("pPosition:" +pPosition);
		playSong_MediaMetadata(pSong, pKeyInfo, pSongKey, pPosition, 0);

		//Analytics
		Manager_Analytics.sendEvent("Chromecast", "KeyAdjust", "", 1L);
	}
	
	/**
	 * Only the exact, case-sensitive key info "Original" gives type 555; any other value gives
	 * 557. Example: UUID "abc", "Original", key 2 gives
	 * "/request.sm?ProductUUID=abc&ProductBinaryType=555&songKey=2".
	 */
	public String setContentID_MediaMetadata(SNSong pSong, String pKeyInfo, int pSongKey)
	{
		String lRequest = "/request.sm?";
		String lSongUUID = pSong.mSongUUID.mUKey;
		int lProductBinaryType = 0;

		if(pKeyInfo.compareTo("Original") == 0){
			lProductBinaryType = 555;
		}else{
			lProductBinaryType = 557;
		}
		int songKey = pSongKey;
		String lContentID =
		lRequest
		+ "ProductUUID=" +  lSongUUID + "&"
		+ "ProductBinaryType=" + lProductBinaryType + "&"
		+ "songKey=" + songKey;
		return lContentID;
	}
	
	/**
	 * Types 555 and 556 both map to "Original", so a 556 song is requested as 555. Type 557 maps
	 * to "Original_Easy_OtherGender", which gives 557. Any other type leaves the key info empty,
	 * which setContentID_MediaMetadata also turns into 557.
	 */
	public void castSing_MediaMetadata(SNSong pSong, int pCrrentTime, int pSong_ProductType, int pSongKey)
	{
		String lKeyInfo = "";

		if(pSong_ProductType == 555){
			lKeyInfo = "Original";
		}
		else if(pSong_ProductType == 556){
			lKeyInfo = "Original";
		}
		else if(pSong_ProductType == 557){
			lKeyInfo = "Original_Easy_OtherGender";
		}
		
		playSong_MediaMetadata(pSong, lKeyInfo, pSongKey, pCrrentTime, 0);
	}

	/**
	 * pSeekTime is passed as the absolute seek position.
	 */
	public void seekSong_MediaMetadata(int pSeekTime)
	{
		try {
			getEverySingCastManager().seek(pSeekTime);
		}catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	/**
	 * Also an absolute seek; pSkipTime is not added to the current position.
	 */
	public void skip_MediaMetadata(int pSkipTime) 
	{
		try {
			getEverySingCastManager().seek(pSkipTime);
		}catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	/**
	 * Relies on the cast manager having been created already; otherwise the call throws and is
	 * only logged. Playback is paused before the mode change is sent. The lyrics mode goes in as
	 * the enum, so its name is serialized. Playback is stopped only when pIsChallengeModeOff is
	 * set and the mode really is off.
	 */
	public void sendInfo_GameMode(LyricsHiddenMode pLyricsHiddenMode, ChallengeMode pChallengeMode, boolean pIsChallengeModeOff)
	{
		try{
			if(sEverySingCastManger.getPlaybackStatus() == MediaStatus.PLAYER_STATE_PLAYING){
				EverySingCastManager.getInstance().pause();
			}

			JSONObject obj = Manager_ChromeCast.sendMessage_Common();
			obj.put("type", "gameMode");
			obj.put("lyricsHiddenMode", pLyricsHiddenMode);
			obj.put("challengeMode", pChallengeMode.getMode());

			sendMessage(obj.toString());

			if(pIsChallengeModeOff){
				if(pChallengeMode == ChallengeMode.off){
					EverySingCastManager.getInstance().stop();
				}
			}
		}catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	public enum PlaybackState {
		PLAYING, PAUSED, BUFFERING, IDLE
	}

	private PlaybackState mPlaybackState;
	public static final double VOLUME_INCREMENT = 0.05;

	
	/**
	 * Connection callbacks shared by every registered consumer; only connect and disconnect events
	 * change state, the rest only log.
	 */
	public static class EverySingCastConsumerImpl extends VideoCastConsumerImpl {
		
		@Override
		public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {		
			log("onApplicationLaunched() is reached");
			getInstance().setApplicationStarted(true);	
			
			getInstance().send_teardownSetting();

			getInstance().mSelectedMedia = sEverySingCastManger.getRemoteMediaPlayer().getMediaInfo();			
			getInstance().mLyricsHiddenMode = LyricsHiddenMode.off;
			getInstance().mChallengeMode = ChallengeMode.off;
			getInstance().mQueueChallengeModeSongList = null;
			getInstance().mIsVIP = false;

		}

		@Override
		public void onApplicationDisconnected(int errorCode) {
			log("onApplicationDisconnected() is reached with errorCode: " + errorCode);
			getInstance().setApplicationStarted(false);
		}

		@Override
		public void onDisconnected() {
			log("onDisconnected() is reached");
			getInstance().setApplicationStarted(false);
		}

		@Override
		public void onRemoteMediaPlayerMetadataUpdated() {
			log("onRemoteMediaPlayerMetadataUpdated() is reached");
		}

		@Override
		public void onFailed(int resourceId, int statusCode) {
			log("onFailed() is reached");
		}

		@Override
		public void onConnectionSuspended(int cause) {
			log("onConnectionSuspended() is reached");
		}

		@Override
		public void onConnectivityRecovered() {
			log("onConnectivityRecovered() is reached");
		}

		@Override
		public void onDataMessageReceived(
				String message) {
			log("onDataMessageReceived() is reached message:" + message);
		}

		@Override
		public void onRemoteMediaPlayerStatusUpdated() {
			log("onRemoteMediaPlayerStatusUpdated()");
		}
		
	}

	/**
	 * One dialog is kept at a time. Submitting dismisses it and clears the reference so the next
	 * call builds a fresh one; while it exists, later calls only show it again.
	 */
	public void showCurrentlyUsingChallengeModeDialog(){
		if(mDB == null)
		{
			mDB = new Dialog_Basic(
					LSA.ChromeCast.GameMode_ChallengeTitle.get(),
					LSA.ChromeCast.CurrentlyUsingChallengeMode.get(),
					Dialog_Basic.MLDialog_Basic_Style.OnlySubmit
			);
			mDB.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
				@Override
				public void onDialogResult(Dialog_Basic pDialog) {
					mDB.dismiss();
					mDB = null;
				}
			});
			mDB.show().getDialog().setCanceledOnTouchOutside(false);
		}

		if(mDB != null)
		{
			mDB.show();
		}
	}



	/**
	 * Sends through the cast manager's static instance rather than getEverySingCastManager, so the
	 * context is not refreshed here; failures are logged with a message.
	 */
	private static void sendMessage_Private(String message){
		try{
			EverySingCastManager.getInstance().sendDataMessage(message);		
		}catch (Throwable e) {
			JMLog.ex(e, "Exception while sending message");
		}
	}

	public static int getMediaRouteCount()
	{
		return Manager_MediaRoute.getInstance().getMediaRouteCount();
	}
}
