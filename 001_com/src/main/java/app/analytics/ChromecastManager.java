/*
 * Coordinates casting to a Cast receiver. A lazily created app-wide instance holds song data and
 * playback modes, a shared cast player session is built on first use, and a static list of route
 * buttons is kept in step with device availability and casting state. ChromecastListener turns
 * session callbacks into setCastingState calls, which update every registered button, post a
 * content refresh and close the lock-screen activity when casting stops. disconnectSession tears
 * down the API client, resets the player and resynchronizes routes. showLockScreen and
 * sendCurrentSong read mSongData and the message handler's reserved song list.
 */
package app.analytics;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.ChromecastMediaRouteButton;
import com.sm1.EverySing.GNB01_Chromecast.dialog.DialogChromeCastKeyControl;
import com.sm1.EverySing.GNB01_Chromecast.dialog.DialogChromecastLoading;
import com.sm1.EverySing.lib.Activity_Chromecast_LockScreen;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.remotecontrol.EverySingIntentReceiver;
import com.cyrerio.everysing.server.structure.SNSong;

import app.cast.sender.CastSessionManager;
import app.cast.sender.CastSongSender;
import app.cast.sender.ChromecastMessageHandler;
import app.cast.sender.callback.CastSession;
import app.chromecast.popup.ChromecastPopup;
import app.core.duet.SongRequest;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.cast.companionlibrary.cast.CastConfiguration;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.CastException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException;

import java.util.Locale;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;

public class ChromecastManager {

    public static ChromecastManager instance = null;

    // Playback Utilities for Cast Media
    public CastSession getCastPlayer() {
        if (castPlayer == null) {
            CastConfiguration castOptions = null;

            // The builder is keyed by ReceiverAppID and registers NameSpace as the custom message
            // channel for the session.
            CastConfiguration.Builder builder = new CastConfiguration.Builder(ReceiverAppID);

            final String nameSpace = ChromecastManager.NameSpace;
            builder.addNamespace(nameSpace);
            builder.enableAutoReconnect();
            builder.enableCaptionManagement();
            builder.enableDebug();
            builder.enableLockScreen();
            builder.enableNotification();
            builder.enableWifiReconnection();
            builder.setCastControllerImmersive(true);

            {
                // Launch options take the device's default locale as it stands when the player is
                // first created.
                Locale locale = Locale.getDefault();
                builder.setLaunchOptions(false, locale);
            }

            builder.setNextPrevVisibilityPolicy(2);
            builder.addNotificationAction(5, false);
            builder.addNotificationAction(1, true);
            builder.addNotificationAction(4, true);
            builder.setForwardStep(10);

            castOptions = builder.build();

            // The new session is stored in the static castPlayer, which other methods here and
            // ChromecastListener read directly.
            castPlayer = CastSession.initialize(JMProject_AndroidApp.getContext(), castOptions);

        }
        return castPlayer;
    }

    /**
     * No synchronization is used, so the check-then-create yields a single instance only when
     * every caller is on the same thread.
     */
    public static ChromecastManager getInstance() {
        if (instance == null) {
            instance = new ChromecastManager();
        }
        return instance;
    }

    /**
     * Both helpers are created with a back-reference to this manager, so they share its fields.
     */
    public ChromecastManager() {
        this.castSongSender = new CastSongSender(this);
        this.messageHandler = new ChromecastMessageHandler(this);
    }

    // Properties
    //! 생성할 CastSongSender객체.
    public CastSongSender      castSongSender = null;
    public ChromecastMessageHandler  messageHandler = null;
    public MediaInfo           mediaInfo;
    public NotificationManager mNotificationManager;
    public boolean              mIsWait = false;

    public boolean isReconnecting = false;
    public static final String ReceiverAppID = "CAST_RECEIVER_APP_ID";
    public static final String NameSpace = "urn:x-cast:com.cyrerio.everysing.cast";
    /**
     * On the Cast 0.0 to 1.0 volume scale, a step of 0.05 gives 20 steps from silent to full.
     */
    public static final double VOLUME_INCREMENT = 0.05;

    /**
     * These four mode fields are reset to their defaults by onApplicationConnected on every new
     * receiver connection.
     */
    public LyricsMode mLyricsHiddenMode = LyricsMode.off;
    public ChallengeMode mChallengeMode = ChallengeMode.off;
    public Queue<SNSong> mQueueChallengeModeSongList;
    public boolean mIsVIP = false;
    public SongRequest mSongData = null;
    public long mSongPlayUserUUID;

    public SongSegment songSegment = null;

    /**
     * API client of the current session; disconnectSession always sets it back to null in its
     * finally block.
     */
    public static GoogleApiClient castSession;

    /**
     * Static registry of every button made by createButton; the update loops prune entries they
     * find null.
     */
    public static JMVector<ChromecastMediaRouteButton> mediaRouteButtons = new JMVector<>();

    /**
     * Returns the approximate stream position in milliseconds, or 0 when the connectivity or
     * media-player check throws; those exceptions are printed, not passed on.
     */
    public long getPosition() {
        long lPosition = 0;
        try {
            CastSession castPlayerDero = this.getCastPlayer();
            castPlayerDero.checkConnectivity();
            castPlayerDero.checkMediaPlayerAvailable();
            long currSongTime = castPlayerDero.mediaPlayer.getApproximateStreamPosition();
            lPosition = currSongTime;
        } catch (TransientNetworkDisconnectionException e) {
            e.printStackTrace();
        } catch (NoConnectionException e) {
            e.printStackTrace();
        }

        return lPosition;
    }

    /**
     * Changed in this file only through setCastingState, which also keeps the buttons' selected
     * state in step with it.
     */
    public static boolean isCasting = false;
    public static CastSession castPlayer = null;

    public static ChromecastPopup chromecastPopup = null;

    /**
     * Shows buttons only when at least one device is counted and the preference is on. Unlike
     * createButton, isCasting is not consulted, so an active cast with a device count of 0 hides
     * every button.
     */
    public void updateButtonVisibility() {
        if (CastSessionManager.getInstance().deviceCount > 0 && Manager_Pref.CZZ_EasterEgg_ChromecastMode.get()) {
            int size = mediaRouteButtons.size();
            // Walks from the last index down to 0, dropping null entries and updating the others.
            while (--size >= 0) {
                if(mediaRouteButtons.get(size) == null) {
                    mediaRouteButtons.remove(mediaRouteButtons.get(size));

                } else {
                    mediaRouteButtons.get(size).setVisibility(View.VISIBLE);

                    // The popup's show() runs once per visible button, so with three registered
                    // buttons it is called three times.
                    if (chromecastPopup != null) {
                        chromecastPopup.show();
                    }
                }

            }
        } else {
            int size = mediaRouteButtons.size();
            while (--size >= 0) {
                if(mediaRouteButtons.get(size) == null) {
                    mediaRouteButtons.remove(mediaRouteButtons.get(size));
                } else {
                    mediaRouteButtons.get(size).setVisibility(View.GONE);
                }

            }
        }
    }

    public ChromecastMediaRouteButton createButton(Context context) {
        ChromecastMediaRouteButton button = new ChromecastMediaRouteButton(context);
        CastSessionManager castsm = CastSessionManager.getInstance();
        // && binds tighter than ||: the button is hidden when there are no devices and no cast, or
        // whenever the preference is off. Example: deviceCount 0, isCasting true, preference on
        // gives a visible button.
        if (castsm.deviceCount <= 0 && !isCasting || !Manager_Pref.CZZ_EasterEgg_ChromecastMode.get()) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }

        // A button created during a cast starts selected, matching the buttons already registered.
        if (isCasting) {
            button.setSelected(isCasting);
        }

        mediaRouteButtons.add(button);
        return button;
    }

    public void setCastingState(boolean isCasting) {
        // Button updates and the refresh post run only when the value actually changes, while the
        // lock-screen close below runs on every call with false.
        if (ChromecastManager.isCasting != isCasting) {
            ChromecastManager.isCasting = isCasting;

            int len = mediaRouteButtons.size();
            while(--len >= 0) {
                if(mediaRouteButtons.get(len) == null) {
                    mediaRouteButtons.remove(mediaRouteButtons.get(len));
                } else {
                    mediaRouteButtons.get(len).setSelected(isCasting);
                }

            }

            //버튼 상태변경시 전체 업데이트해야됨
            Tool_App.postRefreshContents(Tool_App.RefreshContents_ChromeCast);
        }

        if (!isCasting) {
            //캐스팅이 해지되면 잠금화면도 해지
            Activity_Chromecast_LockScreen activity_chromecast_lockScreen = Activity_Chromecast_LockScreen.instance;
            if (activity_chromecast_lockScreen != null){
                activity_chromecast_lockScreen.finish();
            }
        }
    }


    /**
     * Only some callbacks do work; the empty overrides ignore their events.
     */
    public static class ChromecastListener extends VideoCastConsumerImpl {

        @Override
        public void onDataMessageReceived(String s) {
        }

        @Override
        public void onApplicationConnected(ApplicationMetadata p0, String s, boolean b) {

            //연결 성공시 ui변경
            ChromecastManager.getInstance().setCastingState(true);

            //연결 성공시 현재 재생되는 노래 데이터를 메인으로 설정
            ChromecastManager.getInstance().mediaInfo = castPlayer.getRemoteMediaInformation();

            // Clears modes left from a previous connection so each new session starts with lyrics
            // and challenge off, no queue and no VIP.
            ChromecastManager.getInstance().mLyricsHiddenMode = ChromecastManager.LyricsMode.off;
            ChromecastManager.getInstance().mChallengeMode = ChallengeMode.off;
            ChromecastManager.getInstance().mQueueChallengeModeSongList = null;
            ChromecastManager.getInstance().mIsVIP = false;
        }

        @Override
        public void onRemoteMediaPlayerMetadataUpdated() {
        }

        @Override
        public void onApplicationConnectionFailed(int i) {
        }

        @Override
        public void onApplicationDisconnected(int i) {
            ChromecastManager.getInstance().setCastingState(false);
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onFailed(int p0, int p1) {
        }

        @Override
        public void onRemoteMediaPlayerStatusUpdated() {
            //어떠한 상태로 변경되어도 불러짐.. ui부분 변화는 여기서 처리하자

            if (ChromecastManager.getInstance().getCastPlayer().playbackStatus == MediaStatus.PLAYER_STATE_PLAYING) {

                // The loading dialog is static and shared; it is dismissed and cleared on the
                // first PLAYING status, so later updates find it null.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            //현재 잠금화면이 열려있다면 UI변경
            Activity_Chromecast_LockScreen activity_chromecast_lockScreen = Activity_Chromecast_LockScreen.instance;
            if (activity_chromecast_lockScreen != null) {
                activity_chromecast_lockScreen.updatePlayButton();
            }

        }

        @Override
        public void onDisconnected() {
            //이 경우 따로처리는 없이 변경사항만 적용시킴
            ChromecastManager.getInstance().setCastingState(false);
        }
    }

    /**
     * Stops the receiver through disconnectSession(true) and then clears mSongData; if anything
     * throws before that assignment, mSongData stays set and the error is only logged.
     */
    public void disconnect() {
        try {
            disconnectSession(true);
            if(castSession != null) {
                Cast.CastApi.leaveApplication(castSession);
            }
            mSongData = null;
        } catch (Throwable e) {
            Log.i("CastLog", "disconnect e : " + e);
            JMLog.ex(e);
        }

    }

    public static DialogChromecastLoading loadingDialog = null;

    /**
     * True only while casting and with the Chromecast preference on; isCasting is static, so this
     * reads the shared flag.
     */
    public boolean isChromecastModeOn() {
        return instance.isCasting && Manager_Pref.CZZ_EasterEgg_ChromecastMode.get();
    }

    public void disconnectSession(boolean pDisconnectAll) {
        try {
            if (castSession != null) {
                // With pDisconnectAll true the receiver application is stopped before the client
                // disconnects; with false only the client connection is closed.
                if (pDisconnectAll) {
                    Cast.CastApi castApi = Cast.CastApi;
                    GoogleApiClient apiClient = ChromecastManager.castSession;
                    castApi.stopApplication(apiClient);

                }

                castSession.disconnect();
            }
        } catch (Throwable e) {
            JMLog.ex(e);
        } finally {
            // Runs even when the disconnect throws: casting goes false, the client is dropped, the
            // player is reset and routes are resynced. The two branches differ only in finishing
            // an open lock screen.
            setCastingState(false);
            castSession = null;

            //현재 잠금화면이 열려있다면 창 닫기
            Activity_Chromecast_LockScreen activity_chromecast_lockScreen = Activity_Chromecast_LockScreen.instance;
            if (activity_chromecast_lockScreen != null) {
                activity_chromecast_lockScreen.finish();
                castPlayer.reset();
                CastSessionManager castsm = CastSessionManager.getInstance();
                castsm.resyncRoute();
            } else {
                castPlayer.reset();
                CastSessionManager castsm = CastSessionManager.getInstance();
                castsm.resyncRoute();
            }

        }
    }

    /**
     * Shows the popup when one exists and does nothing otherwise.
     */
    public void hideNotification() {
        if (chromecastPopup != null) {
            chromecastPopup.show();
        }

    }

    /**
     * Creates the popup once, caches the NotificationManager, forces cast player creation through
     * getCastPlayer and registers a receiver for screen on and off; each call registers a new
     * receiver instance.
     */
    public void registerScreenReceiver() {
        if(chromecastPopup == null) {
            chromecastPopup = new ChromecastPopup(JMProject_AndroidApp.getContext());
        }

        IntentFilter filter = new IntentFilter();
        CastSessionManager castsm = CastSessionManager.getInstance();
        ChromecastManager.getInstance().mNotificationManager = (NotificationManager)JMProject_AndroidApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        CastSession castshd = getCastPlayer();

        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        EverySingIntentReceiver mReceiver = new EverySingIntentReceiver();
        JMProject_AndroidApp.getContext().registerReceiver(mReceiver, filter);
    }


    /**
     * Sends only the first reserved song, index 0; nothing is sent when the handler is absent or
     * the list is null or empty, and a JSONException is printed.
     */
    public void sendCurrentSong(){
        if (this.castSongSender != null && getSongList() != null && getSongList().length() > 0)
        {
            try {
                this.castSongSender.castSong(getSongList().getJSONObject(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the handler's reservedSongs field directly, or null when there is no handler.
     */
    public JSONArray getSongList(){

        if (messageHandler != null) {
            return messageHandler.reservedSongs;
        } else {
            return null;
        }
    }


    /**
     * Does nothing without song data. With no lock screen open it launches one through a
     * PendingIntent carrying the song; otherwise it asks the open one to show the song.
     */
    public void showLockScreen(Context context) {
        if (this.mSongData == null || this.mSongData.mSong == null) {

        } else {
            if (Activity_Chromecast_LockScreen.instance == null) {
                Intent launch = new Intent(context, Activity_Chromecast_LockScreen.class);
                launch.putExtra("pSong", this.mSongData.mSong);
                PendingIntent pendingIntent;
                // FLAG_IMMUTABLE exists from API 23 (M), so older versions pass no flags.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getActivity(context, 0, launch,
                            PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, launch,
                            0);
                }

                try {
                    // A failure to send the intent is only logged, leaving no lock screen open.
                    pendingIntent.send();
                } catch (Throwable e) {
                    JMLog.ex(e);
                }
            } else {
                Activity_Chromecast_LockScreen.instance.showSong(this.mSongData.mSong);
            }
        }
    }
    /**
     * Exceptions are printed and swallowed, so the caller gets no signal of whether playback
     * started.
     */
    public void startPlayback() {
        try {
            this.getCastPlayer().play();
        } catch (CastException e) {
            e.printStackTrace();
        } catch (TransientNetworkDisconnectionException e) {
            e.printStackTrace();
        } catch (NoConnectionException e) {
            e.printStackTrace();
        }
    }

    public enum LyricsMode {
        off,
        easy,
        normal,
        hard
    }

    public enum ChallengeMode {
        off("off"),
        SingTop100("all"),
        Teens("10"),
        Twenties("20"),
        Thirties("30"),
        Forty("40"),
        Fifty("50"),
        Sixties("60");

        ChallengeMode(String pServerName) {

        }
    }

    /**
     * Non-static inner class, so each instance needs an enclosing ChromecastManager. mSize is
     * taken from pEnd's length, so pEnd must not be null; a pEnd of length 3 gives mSize 3.
     */
    public class SongSegment {
        public SNSong mSong = null;
        public int[] mStart = null;
        public int[] mEnd = null;
        public int mSize = 0;
        public SongSegment(SNSong pSong, int[] pStart, int[] pEnd) {
            mSong = pSong;
            mStart = pStart;
            mEnd = pEnd;

            mSize = pEnd.length;
        }
    }

    public DialogChromeCastKeyControl keyControlDialog = null;

    /**
     * Dismisses the key-control dialog and clears the field, so a second call does nothing.
     */
    public void dismissDialog(){
        if (this.keyControlDialog != null){
            this.keyControlDialog.dismiss();
            this.keyControlDialog = null;
        }
    }
}
