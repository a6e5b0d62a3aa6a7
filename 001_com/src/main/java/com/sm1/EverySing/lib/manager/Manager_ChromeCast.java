/*
 * Runs the app's Chromecast session through one shared manager object. That object holds an SDK
 * cast manager, a sender that turns song actions into messages for the receiver app, and a
 * receiver object that keeps the reserved-song queue and view and status listeners. Callbacks from
 * EverySingCastConsumerImpl set a static started flag through setApplicationStarted. That flag
 * drives the selected state of every registered route button and a content refresh, and closes the
 * lock-screen activity when it goes false. start() prepares the popup, routes, notification
 * manager and screen receiver; teardown leaves the receiver app and resets the route selection.
 * Playback calls go to the cast manager, and most of them log connection exceptions instead of
 * throwing.
 */
package com.sm1.EverySing.lib.manager;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.cast.companionlibrary.cast.CastConfiguration;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.CastException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException;
import com.google.android.libraries.cast.companionlibrary.utils.PreferenceAccessor;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.ChromecastMediaRouteButton;
import com.sm1.EverySing.GNB01_Chromecast.dialog.ChromecastConnetablePopup;
import com.sm1.EverySing.GNB01_Chromecast.dialog.DialogChromeCastKeyControl;
import com.sm1.EverySing.GNB01_Chromecast.dialog.DialogChromecastLoading;
import com.sm1.EverySing.GNB01_Chromecast.listener.OnChromecastStatusListener;
import com.sm1.EverySing.GNB01_Chromecast.listener.OnChromecastViewListener;
import com.sm1.EverySing.lib.Activity_Chromecast_LockScreen;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.chromecast.Chromecast_Client_Receiver;
import com.sm1.EverySing.lib.manager.chromecast.Chromecast_Client_Sender;
import com.sm1.EverySing.lib.manager.chromecast.Manager_MediaRoute;
import com.sm1.EverySing.lib.manager.chromecast.cast.EverySingCastManager;
import com.sm1.EverySing.lib.manager.chromecast.remotecontrol.EverySingIntentReceiver;
import com.sm1.EverySing.lib.structure.ChromecastSongData;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSong;

import java.util.Locale;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance fields belong to whichever object getInstance() hands out, while the static fields
 * (client, cast manager, buttons, popup, loading dialog, started flag) are shared by every
 * instance, including any built with the public constructor.
 */
public class Manager_ChromeCast {
	private RemoteViews			mContentView;
	public NotificationManager mNotificationManager;
	private Notification 		mNotification;
	private static final int 	NOTIFICATION_ID 	= 115649876;
	private static PreferenceAccessor mPreferenceAccessor;
	
	/**
	 * Null-checked by teardown and disconnect, and set back to null by teardown after it
	 * disconnects.
	 */
	static GoogleApiClient sApiClient;

	/**
	 * Holds every button made by createMediaRouteButton so that state changes reach all of them;
	 * null entries are dropped during the bulk updates and destroy() empties it.
	 */
	static JMVector<ChromecastMediaRouteButton>	sMediaRouteButtones = new JMVector<ChromecastMediaRouteButton>();
    /**
     * Passed to setVolumeStep in start(); on the 0.0 to 1.0 cast volume scale this is a 5% step,
     * so 20 steps go from silent to full.
     */
    public static final double 		VOLUME_INCREMENT 			= 0.05;
	/**
	 * Each constant carries the string that getMode() returns, for example Twenties gives "20" and
	 * SingTop100 gives "all".
	 */
	public enum ChallengeMode {
		off("off"),
		SingTop100("all"),
		Teens("10"),
		Twenties("20"),
		Thirties("30"),
		Forty("40"),
		Fifty("50"),
		Sixties("60");
		
	    private String mode;
		ChallengeMode(String pMode) {
			mode = pMode;
		}
		public String getMode() {
	        return mode;
	    }
	}
    /**
     * Reset to off whenever the receiver app connects.
     */
    public enum LyricsHiddenMode {
    	off,
    	easy,
    	normal,
    	hard
    }
    public enum PlaybackState {
    	PLAYING,
    	PAUSED,
    	BUFFERING,
    	IDLE
    }
    
    /**
     * Created on the first getInstance() call and kept from then on.
     */
    private static Manager_ChromeCast 			sInstance 		= null;
    private Chromecast_Client_Sender 			aSender 		= null;
    private Chromecast_Client_Receiver 			aReceiver 		= null;
    /**
     * Built once by getEverySingCastManager; the consumer callbacks read this field directly, so
     * they depend on it already being built.
     */
    private static EverySingCastManager 		sEverySingCastManger = null;
    /**
     * Created only in start(), so the popup calls elsewhere do nothing before start() runs.
     */
    private static ChromecastConnetablePopup	mChromecastConnetablePopup = null;
	private MediaInfo 							mSelectedMedia;
	
    public boolean 								mIsWait 		= false;
	
	/**
	 * Changed only through setApplicationStarted; createMediaRouteButton reads it directly,
	 * without the preference check that isApplicationStarted adds.
	 */
	private static boolean						mIsApplicationStarted= false;
	
	public final static String					ReceiverAppID	= "YOUR_CAST_RECEIVER_APP_ID";
	public final static String					NameSpace 		= "urn:x-cast:com.cyrerio.everysing.cast";
	
	private boolean 				mIsMaximumReserved 			= false;
	/**
	 * Static so only one loading dialog exists; it is cleared when dismissed or when playback
	 * reaches the playing state.
	 */
	static private DialogChromecastLoading mLoadingDialog 		= null;
	public LyricsHiddenMode 		mLyricsHiddenMode			= LyricsHiddenMode.off;
	public ChallengeMode			mChallengeMode				= ChallengeMode.off;
	/**
	 * Set back to null each time the receiver app connects.
	 */
	public Queue<SNSong> 			mQueueChallengeModeSongList;
	public boolean			 		mIsVIP 						= false;
	public long						mSongPlayUserUUID;
	public ChromecastSongData		mSongData					= null;
	private SkipData				mSkipData					= null;
	private boolean 				mIsShowNoti					= false;
	private DialogChromeCastKeyControl mKeyController			= null;
	/**
	 * Cleared by disconnect() once teardown returns.
	 */
	private String 					mSenderID 					= null;

	
	/**
	 * 리시버 앱에 클라이언트 사용자 정보를 전송함.
	 */
	public void sendConnectUserInfo() {
		// aSender is set in the constructor, so it is present here.
		aSender.sendConnectUserInfo();
	}
	
	/** Every Sing SDK Connection */
	public static class EverySingCastConsumerImpl extends VideoCastConsumerImpl {
        // 리시버 앱 시작됨
		@Override
        public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {
			// Every receiver launch or join resets the session state, so no lyrics mode, challenge
			// mode, queue or VIP flag carries over from an earlier session.
			Manager_ChromeCast.getInstance().setApplicationStarted(true);
			// Captures whatever media the remote player holds at connect time.
			Manager_ChromeCast.getInstance().mSelectedMedia = sEverySingCastManger.getRemoteMediaPlayer().getMediaInfo();
			Manager_ChromeCast.getInstance().mLyricsHiddenMode = LyricsHiddenMode.off;
			Manager_ChromeCast.getInstance().mChallengeMode = ChallengeMode.off;
			Manager_ChromeCast.getInstance().mQueueChallengeModeSongList = null;
			Manager_ChromeCast.getInstance().mIsVIP = false;
        }
        // 리시버 앱 종료됨
        @Override
        public void onApplicationDisconnected(int errorCode) {
			// Both the receiver-app end and the client disconnect below go through
			// setApplicationStarted(false), which also closes the lock screen.
			Manager_ChromeCast.getInstance().setApplicationStarted(false);
        }
        
        // 클라이언트 연결 끊김
        @Override
        public void onDisconnected() {
			Manager_ChromeCast.getInstance().setApplicationStarted(false);
        }
        /**
         * These callbacks have empty bodies, so suspension, failure and recovery leave the started
         * flag as it was; only the two disconnect callbacks clear it.
         */
        @Override
        public void onConnectionSuspended(int cause) { }
        
        @Override
        public void onFailed(int resourceId, int statusCode) { }
        
        @Override
        public void onConnectivityRecovered() { }
        
        // 미디어 데이터 업데이트됨
		@Override
        public void onRemoteMediaPlayerMetadataUpdated() {
		}

        // 미디어 상태 업데이트됨
        @Override
        public void onRemoteMediaPlayerStatusUpdated() {
			// The loading dialog closes only when the player reports PLAYER_STATE_PLAYING, so
			// buffering or paused updates leave it up; nulling the field lets showLoadingDialog
			// create a fresh one next time.
			if(Manager_ChromeCast.getInstance().getPlaybackStatus() == MediaStatus.PLAYER_STATE_PLAYING && mLoadingDialog != null) {
				mLoadingDialog.dismiss();
				mLoadingDialog = null;
			}
			if(Activity_Chromecast_LockScreen.getInstance() != null) {
				Activity_Chromecast_LockScreen.getInstance().refreshPlayPuaseImageView();
			}
        }

        /**
         * Messages on the custom namespace are not handled by this consumer.
         */
        @Override
        public void onDataMessageReceived(String message) {
        }
	}
	
	public boolean isApplicationStarted() {
		// With the preference off this reports false even while a session is live.
		return mIsApplicationStarted && Manager_Pref.CZZ_EasterEgg_ChromecastMode.get();
	}
	public void setApplicationStarted(boolean pEnabled) {
		// Only a real change updates the buttons and refreshes content, so repeated calls with the
		// same value cause no extra refresh.
		if(mIsApplicationStarted != pEnabled) {
			mIsApplicationStarted = pEnabled;
			this.updateMediaRouteButtonsSelected(pEnabled);
			Tool_App.doRefreshContents(Tool_App.RefreshContents_ChromeCast);
		}
		// A false value always closes an open lock screen, even when the flag was already false.
		if(!pEnabled) {
			if(Activity_Chromecast_LockScreen.getInstance() != null) {
				Activity_Chromecast_LockScreen.getInstance().finish();
			}
		}
	}
	
	/**
	 * The consumer is returned so the caller can later pass it to removeCastConsumer.
	 */
	public EverySingCastConsumerImpl addNewCastConsumer() {
		EverySingCastConsumerImpl lCastConsumerImpl = new EverySingCastConsumerImpl();
		
		// getEverySingCastManager builds the manager when needed, so this check only guards
		// against the SDK initializer returning null.
		EverySingCastManager lCastManager = getEverySingCastManager();
		if(lCastManager != null) {
			lCastManager.addVideoCastConsumer(lCastConsumerImpl);
		}
		return lCastConsumerImpl;
	}
	public void addNewCastConsumer(EverySingCastConsumerImpl pCastConsumerImpl) {	
		EverySingCastManager lCastManager = getEverySingCastManager();
		if(lCastManager != null) {
			lCastManager.addVideoCastConsumer(pCastConsumerImpl);
		}
	}
	public void removeCastConsumer(EverySingCastConsumerImpl pCastConsumerImpl) {
		// A null consumer is ignored.
		if(pCastConsumerImpl == null) {
			return;
		}
		
		EverySingCastManager lCastManager = getEverySingCastManager();
		if(lCastManager != null) {
			lCastManager.removeVideoCastConsumer(pCastConsumerImpl);
		}
	}
	
	public Manager_ChromeCast() { 
		// Sender and receiver both get this instance, so their callbacks act on the object that
		// created them.
		aSender 	= new Chromecast_Client_Sender(Manager_ChromeCast.this);
		aReceiver 	= new Chromecast_Client_Receiver(Manager_ChromeCast.this);
	}
	public static Manager_ChromeCast getInstance() {		
		// Created on first use; every later call returns the same object.
		if(sInstance == null)	{
			sInstance = new Manager_ChromeCast();
		}
		return sInstance;
	}
	
	public void setSenderID(String pID) {
		mSenderID = pID;
	}
	public String getSenderID() {
		return mSenderID;
	}
	
	/** SDK 실제 네트워크 역할 시작 */
    public void start() {
    	// The popup is created only once, with the application context.
    	if(mChromecastConnetablePopup == null) {
    		mChromecastConnetablePopup = new ChromecastConnetablePopup(Tool_App.getContext());
    	}
    	Manager_MediaRoute.getInstance().start();
        // Stored on the shared instance rather than on this, so getInstance() sees it.
        getInstance().mNotificationManager = (NotificationManager)Tool_App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
	    // The first call here builds the SDK manager if nothing has built it yet.
	    getEverySingCastManager().setVolumeStep(VOLUME_INCREMENT);
        
        // Screen on and off broadcasts cannot be declared in the manifest, so they are registered
        // at run time and delivered to EverySingIntentReceiver.
        IntentFilter i = new IntentFilter();
        i.addAction(Intent.ACTION_SCREEN_ON);
        i.addAction(Intent.ACTION_SCREEN_OFF);
        Tool_App.getContext().registerReceiver(new EverySingIntentReceiver(), i);
    }
    
    /** SDK 관리자 (ReceiverAppID, NameSpace 로 초기화) */
    public EverySingCastManager getEverySingCastManager() {
    	// The options are fixed the first time the manager is built; later calls return the same
    	// manager and the builder does not run again.
    	if(sEverySingCastManger == null) {
    		CastConfiguration options = new CastConfiguration.Builder(ReceiverAppID)
												    			.addNamespace(NameSpace).enableAutoReconnect()
																.enableCaptionManagement()
																.enableDebug()
																.enableLockScreen()
																.enableNotification()
																.enableWifiReconnection()
																.setCastControllerImmersive(true)
																.setLaunchOptions(false, Locale.getDefault())
																.setNextPrevVisibilityPolicy(2)
			                                                    .addNotificationAction(5, false)
																.addNotificationAction(1, true)
					                                            .addNotificationAction(4, true)
					                                            .setForwardStep(10)
			                                                    .build();

			sEverySingCastManger = EverySingCastManager.initialize(Tool_App.getContext(), options);
		}
		return sEverySingCastManger;
    }
    
    /** 새로운 MediaRouteButton 을 생성하고 등록한다. */
    public ChromecastMediaRouteButton createMediaRouteButton(Context pContext, View pParent) {
    	// Visibility needs the preference plus at least one route or a started session; for
    	// example, with zero routes and no session, both parent and button are GONE even with the
    	// preference on.
    	ChromecastMediaRouteButton lMediaRouteButton = new ChromecastMediaRouteButton(pContext);
    	
    	if((Manager_MediaRoute.getInstance().getMediaRouteCount() > 0 || mIsApplicationStarted) && Manager_Pref.CZZ_EasterEgg_ChromecastMode.get()) {
    		pParent.setVisibility(View.VISIBLE);
    		lMediaRouteButton.setVisibility(View.VISIBLE);
    	} else {
    		pParent.setVisibility(View.GONE);
    		lMediaRouteButton.setVisibility(View.GONE);
    	}
    	// The selected state follows the raw started flag.
    	if(mIsApplicationStarted) {
			lMediaRouteButton.setSelected(true);
    	}
		// Registered so later updates reach it; callers pass it to removeMediaRouteButton when the
		// view goes away, or the list keeps it.
		sMediaRouteButtones.add(lMediaRouteButton);
    	return lMediaRouteButton; 
    }
    public void removeMediaRouteButton(ChromecastMediaRouteButton pMediaRouteButton) {
    	sMediaRouteButtones.remove(pMediaRouteButton);
    }
    
    public void updateMediaRouteButtonsSelected(boolean pEnable) {
    		// The loop walks backward so removing a null entry does not shift indices that have
    		// not been visited yet.
    		for(int i = sMediaRouteButtones.size()-1; i >= 0; i--) {
        		if(sMediaRouteButtones.get(i)!=null){
        			sMediaRouteButtones.get(i).setSelected(pEnable);
        		} else {
        			sMediaRouteButtones.remove(sMediaRouteButtones.get(i));
        		}
        		
        	}
    }
    
    public void updateMediaRouteButtons() {
    	// When routes exist the popup is shown once for each non-null button, so three buttons
    	// call show() three times.
    	if(Manager_MediaRoute.getInstance().getMediaRouteCount() > 0 && Manager_Pref.CZZ_EasterEgg_ChromecastMode.get()) {
    		for(int i = sMediaRouteButtones.size()-1; i >= 0; i--) {
        		if(sMediaRouteButtones.get(i)!=null){
        			sMediaRouteButtones.get(i).setVisibility(View.VISIBLE);
        			if(mChromecastConnetablePopup != null)
        				mChromecastConnetablePopup.show();
        		} else {
        			sMediaRouteButtones.remove(sMediaRouteButtones.get(i));
        		}
        		
        	}
    	} else {
    		// No routes or the preference off hides every registered button.
    		for(int i = sMediaRouteButtones.size()-1; i >= 0; i--) {
        		if(sMediaRouteButtones.get(i)!=null){
        			sMediaRouteButtones.get(i).setVisibility(View.GONE);
        		} else {
        			sMediaRouteButtones.remove(sMediaRouteButtones.get(i));
        		}
        		
        	}
    	}
    }
    

    public String getSelectedDeviceFriendlyName() {
    	return Manager_MediaRoute.getInstance().getSelectedDevice().getFriendlyName(); 
    }

    public boolean checkGooglePlayServices(final Activity pActivity) {
        // Returns true only on SUCCESS; any other result shows the Play Services error dialog, and
        // cancelling that dialog finishes the activity.
        final int googlePlayServicesCheck = GooglePlayServicesUtil.isGooglePlayServicesAvailable(pActivity);
        switch (googlePlayServicesCheck) {
            case ConnectionResult.SUCCESS:
                return true;
            default:
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(googlePlayServicesCheck, pActivity, 0);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        pActivity.finish();
                    }
                });
                dialog.show();
        }
        return false;
    }
    
    public void disconnect() {
    	try {
			// Leaves the receiver app as well as dropping the connection; anything thrown is
			// logged and swallowed.
			teardown(true);
			if(sApiClient != null) {
				Cast.CastApi.requestStatus(sApiClient);
			}
			// These are cleared only when teardown returns normally.
			mSenderID = null;
			mSongData = null;
		} catch (Throwable e) {
			Log.i("GMBAEK", "disconnect e : " + e);
			JMLog.ex(e);
		}
    }
    
    public void showConnextablePopup(ChromecastMediaRouteButton pChromecastMediaRouteButton) {
    	// Does nothing until start() has created the popup.
    	if(mChromecastConnetablePopup != null)
    		mChromecastConnetablePopup.show();
	}
    
    public int getMediaRouteCount() {
    	return Manager_MediaRoute.getInstance().getMediaRouteCount();
	}
    
    public void teardown(boolean pLeaveApp) {
		try {
			if(sApiClient != null) {
				// leaveApplication runs only when asked; disconnect runs either way.
				if(pLeaveApp) {
					Cast.CastApi.leaveApplication(sApiClient); // 리시버 앱 떠남
				}
				sApiClient.disconnect(); // 크롬캐스트 클라이언트 해제
			}
		} catch(Throwable e) {
			JMLog.ex(e);
		} finally {
			// The finally block resets local state even when leaving or disconnecting throws.
			this.setApplicationStarted(false);
			sApiClient = null;
			if(Activity_Chromecast_LockScreen.getInstance() != null) {
				Activity_Chromecast_LockScreen.getInstance().finish();
			}
			// Reads the static manager directly, so it must already be built.
			sEverySingCastManger.disconnect(); // 클라이언트 매니저 연결 해제
			// Resets the chosen media route, so route buttons no longer reflect the cast device.
			Manager_MediaRoute.getInstance().selectDefaultRoute(); // 미디어 라우트 선택 없앰
		}
	}
    //JM===========================================================================================
    //세팅 관련
    //JM===========================================================================================
    
    /**
     * 최대 예약 가능한 곡 갯수 셋팅함
     * @param pSize : 대기열 갯수
     */
    public void setReservedMaxSize(int pSize) {
    	// A queue of 14 or more counts as full: 13 gives false and 14 gives true.
    	mIsMaximumReserved = (pSize>=14); // TODO 하드 코딩 변경.
    	if(Activity_Chromecast_LockScreen.getInstance() != null) {
    		Activity_Chromecast_LockScreen.getInstance().refreshNextImageView();
    	}
    }
    
    public JSONArray getReservedSongs() {
    	// Null when there is no receiver object.
    	return aReceiver != null ? aReceiver.getReservedSongs() : null;
    }
    /**
     * 현재 재생 중인 곡의 데이터 보여줌
     * @param pSongData : ChromecastSongData 클래스
     */
	public void setSongData(ChromecastSongData pSongData) {
		// Stored even when null; the lock screen is refreshed only when there is a song to show.
		mSongData = pSongData;
		if(Activity_Chromecast_LockScreen.getInstance() != null && mSongData != null && mSongData.mSong != null) {
			Activity_Chromecast_LockScreen.getInstance().refreshData(mSongData.mSong);
    	}
	}
    //JM===========================================================================================
    //쏘는 부분. (클라이언트 입장에서의 메시지 객체화)
    //JM===========================================================================================
	// 노래 재생 버튼 눌렀을 때 (PRE)
	public void playSong(SNSong pSong, String pKeyGender, int pKey, final int pStartPoint, final int pVipUserNo) {
		// Songs uploaded by users are not cast; the user gets a toast and nothing is sent.
		if(pSong.mIsUserUpload) {
			Tool_App.toast(LSA2.Contest.Posting17.get());
			return;
		}
		if(aSender != null)
			aSender.sendPlaySongByMediaMetadata(pSong, pKey, pKeyGender, pStartPoint, pVipUserNo);
	}

    // 노래 예약 했을 때, 
    public void reserveSong(SNSong pSong, boolean pChallengeMode) {
    	// The same upload check as playSong, applied before reserving.
    	if(pSong.mIsUserUpload) {
			Tool_App.toast(LSA2.Contest.Posting17.get());
			return;
		}
    	if(aSender != null)
    		aSender.sendReserveSong(pSong, pChallengeMode);
    }
    // 예약 (큐에 쌓여있는 것)곡 재생하였을 때 
    public void playReservedSong(JSONObject pJSONObject) {
    	if(aSender != null)
    		aSender.sendPlayReservedSongByMediaMetadata(pJSONObject);
	}
    // 예약 취소 했을 때,
    public void removeReservedSong(JSONObject pJSONObject) {
    	if(aSender != null)
    		aSender.sendCancelSong(pJSONObject);
    }
	public void teardownSetting() {
		// Calls the sender directly, without the null check the other send methods use.
		aSender.sendTeardownSetting();
	}
    
    /**
     * 재생 중인 곡의 키 변경
     * @param pSong : SNSong 객체
     * @param pKey : 멜로디 키
     * @param pGender : 음성 성별
     * @param pStartPoint : 재생 시작 위치
     */
	public void setPlayingSongKey(SNSong pSong, int pKey, String pGender, int pStartPoint) {
		// Updates the local key before sending, so mSongData must be set; the song is sent again
		// as a play with the VIP number 0.
		mSongData.mSongKey = pKey;
		mSongData.mKeyGender = pGender;
		if(aSender != null)
			aSender.sendPlaySongByMediaMetadata(pSong, pKey, pGender, pStartPoint, 0);
	}
	public void setReservedSongKey(JSONObject pJSONObject, int pKey, String pGender) {
		if(aSender != null)
			aSender.sendChangeKeyReservedSong(pJSONObject, pKey, pGender);
	}

    public void seekTo(int pMSec) { 
    	try {
			// Seeks to an absolute position in milliseconds; failures are logged.
			getEverySingCastManager().seek(pMSec);
		} catch (Throwable e) {
			JMLog.ex(e);
		}
    }
    
    public void skip(int pMSec) {
    	try {
			// Also an absolute seek, the same call as seekTo, not an offset from the current
			// position.
			getEverySingCastManager().seek(pMSec);
		} catch (Throwable e) {
			JMLog.ex(e);
		}
    }
    
    public void playNextSong() {
    	// Nothing happens when the queue is missing or empty; otherwise the entry at index 0 is
    	// the one played.
    	if(aSender == null || getReservedSongs() == null || getReservedSongs().length() <= 0)
    		return;
    	try {
			aSender.sendPlayReservedSongByMediaMetadata(getReservedSongs().getJSONObject(0));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
    }
    
    public void stopSong() {
		// Connection failures are printed and not passed to the caller.
		try {
			getEverySingCastManager().stop();
		} catch (CastException e) {
			e.printStackTrace();
		} catch (TransientNetworkDisconnectionException e) {
			e.printStackTrace();
		} catch (NoConnectionException e) {
			e.printStackTrace();
		}
    }
    public int getPlaybackStatus() { 
    	return getEverySingCastManager().getPlaybackStatus();
    }
    
    public long getCurrentMediaPosition() {
    	// Returns 0 when the device cannot be reached.
    	try {
			return getEverySingCastManager().getCurrentMediaPosition();
		} catch (TransientNetworkDisconnectionException e) {
			e.printStackTrace();
		} catch (NoConnectionException e) {
			e.printStackTrace();
		}
    	return 0;
    }
    
    public long getMediaDuration() {
    	try {
			return getEverySingCastManager().getMediaDuration();
		} catch (TransientNetworkDisconnectionException e) {
			e.printStackTrace();
		} catch (NoConnectionException e) {
			e.printStackTrace();
		} 
    	// When the device cannot be reached, this falls back to the duration stored in the song
    	// data, in milliseconds like the stream's, or 0 when there is no current song.
    	return mSongData==null||mSongData.mSong==null ? 0:mSongData.mSong.mDurationInSeconds * 1000L;
    }
    
    // 로딩 팝업
    public void showLoadingDialog(SNSong pSong) {
    	// Only one loading dialog at a time; if one exists it is shown again with its original
    	// song and pSong is ignored.
    	if(mLoadingDialog == null) {
    		mLoadingDialog = new DialogChromecastLoading(Tool_App.getCurrentMLContent(), pSong); 
    		mLoadingDialog.setOnDismissListener(new OnDialogResultListener() {
				@Override
				public void onDialogResult(Dialog__Progenitor pDialog) {
					// Clearing the static field on dismiss lets the next call build a new dialog.
					mLoadingDialog = null;
				}
			});
    	}
    	if(mLoadingDialog != null) {
    		mLoadingDialog.show();
    	}
    }
    
    public void loadCastMedia(MediaInfo pSelectedMedia, boolean pAutoPlay, int pStartPoint) throws TransientNetworkDisconnectionException, NoConnectionException {
    	// Unlike the other controls, connection exceptions are passed to the caller here.
    	getEverySingCastManager().loadMedia(pSelectedMedia, pAutoPlay, pStartPoint);
    }

    //JM===========================================================================================
    //받는 부분
    //JM===========================================================================================
    
    //===================================== 객체 세터/ 겟터 
	public boolean isMaximumReserved() {
		return mIsMaximumReserved;
	}
	public void setMaximumReserved(boolean isMaximumReserved) {
		// Sets the flag directly, without the threshold rule in setReservedMaxSize or a
		// lock-screen refresh.
		mIsMaximumReserved = isMaximumReserved;
	}
	public void setChromecastViewListener(OnChromecastViewListener pListener) {
		// Both listener setters pass through to the receiver object, which holds them.
		if(aReceiver != null) 
			aReceiver.setChromecastViewListener(pListener);
	}
	public void setChromecastStatusListener(OnChromecastStatusListener pListener) {
		if(aReceiver != null) 
			aReceiver.setChromecastStatusListener(pListener);
	}
	public ChromecastSongData getPlayingSongData() {
		return mSongData;
	}
	

    
	/**
	 * Start and end arrays are read together; mSize comes from pEnd, so a null pEnd throws when
	 * the object is built.
	 */
	public class SkipData {
		public SNSong mSong 		= null;
		public int[]  mStart		= null;
		public int[]  mEnd  		= null;
		public int	   mSize		= 0;
		public SkipData(SNSong pSong, int pStart[], int pEnd[]) {
			mSong 	= pSong;
			mStart 	= pStart;
			mEnd 	= pEnd;
			mSize	= pEnd.length;
		}
	}

	public void setSkipData(SNSong pSong, int[] pStart, int[] pEnd) {
		// Replaces any earlier skip data.
		mSkipData = new SkipData(pSong, pStart, pEnd);
	}
	
	public SkipData getSkipData() {
		return mSkipData;
	}

	public void destroy() {
		// Drops the session before forgetting the buttons.
		this.disconnect();
		
		sMediaRouteButtones.clear();
	}

	public void showKeyController(ChromecastSongData pData) {
		// Only one key controller exists at a time; a call while one is open is ignored and the
		// open dialog keeps its old data.
		if(mKeyController == null) {
    		mKeyController = new DialogChromeCastKeyControl(Tool_App.getCurrentMLContent());
    		mKeyController.setData(pData);
    		mKeyController.setOnDismissListener(new OnDialogResultListener<DialogChromeCastKeyControl>() {
				@Override
				public void onDialogResult(DialogChromeCastKeyControl pDialog) {
					mKeyController = null;
				}
				
			});
			mKeyController.show();
    	}
	}
	public void showKeyController(JSONObject pJSONObject) {
		// Same flow as the song-data overload, with the dialog filled from a reserved-song JSON
		// object instead.
		if(mKeyController == null) {
    		mKeyController = new DialogChromeCastKeyControl(Tool_App.getCurrentMLContent());
    		mKeyController.setData(pJSONObject);
    		mKeyController.setOnDismissListener(new OnDialogResultListener<DialogChromeCastKeyControl>() {
				@Override
				public void onDialogResult(DialogChromeCastKeyControl pDialog) {
					mKeyController = null;
				}
				
			});
			mKeyController.show();
    	}
	}
	public void dismissKeyController() {
		if(mKeyController != null) {
			mKeyController.dismiss();
			// Cleared here as well as in the dismiss listener, so a later show call creates a new
			// dialog.
			mKeyController = null;
		}
	}

	public void checkConnectivity() throws TransientNetworkDisconnectionException, NoConnectionException {
		// Throws when the device cannot be reached, so callers can test connectivity before
		// sending.
		getEverySingCastManager().checkConnectivity();
	}

	public void togglePlayback() {
		try {
			// Switches between play and pause on the receiver; failures are printed.
			getEverySingCastManager().togglePlayback();
		} catch (CastException e) {
			e.printStackTrace();
		} catch (TransientNetworkDisconnectionException e) {
			e.printStackTrace();
		} catch (NoConnectionException e) {
			e.printStackTrace();
		}
	}

	public void startLockScreen(Context context) {
		// Does nothing without a current song; an open lock screen is refreshed instead of
		// launching another one.
		if(mSongData != null && mSongData.mSong != null) {
			if(Activity_Chromecast_LockScreen.getInstance() == null) {
				Intent intent = new Intent(context, Activity_Chromecast_LockScreen.class);
				intent.putExtra("pSong", mSongData.mSong);
				// The activity is started through a PendingIntent; a send failure is only logged.
				PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
				try {
					pi.send();
				} catch (Throwable e) {
					JMLog.ex(e);
				}
			} else {
				Activity_Chromecast_LockScreen.getInstance().refreshData(mSongData.mSong);
			}
		}
	}
}
