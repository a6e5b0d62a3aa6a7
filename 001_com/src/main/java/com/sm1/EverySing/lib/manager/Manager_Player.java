/*
 * Manages one shared video player for the app, where each container holds both a native player
 * view and a web view for embedded video. Callers take the singleton and build a container with
 * createPlayer. attachPlayer makes that container current and pauses the one before it.
 * setUserPosting or setPromotionVideo then picks which surface is visible and posts a loader that
 * retries until the controller or web view exists. The fields content, currentPlayer, playerView,
 * webView and controller are state that all methods share. A ringing phone pauses playback, and
 * releasePlayer reports the seconds played before it clears that state.
 */
package com.sm1.EverySing.lib.manager;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonLoadingFrameLayout;
import com.sm1.EverySing.Common.view.video.EverySingPlayerControlView;
import com.sm1.EverySing.Common.view.video.EverySingPlayerView;
import com.sm1.EverySing.Common.view.video.GiftFlowAnimationView;
import com.sm1.EverySing.Common.view.video.MLWebView_ForHybridApp;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_UserPosting_PlayDuration_InsertHistory;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNPromotionVideo;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNVideo;

import app.ui.autohide.VideoPlayerManager;
import d.n.a.p.e0.player.controls.PlayerControlLayout;
import d.n.a.p.e0.player.controls.PlayerControls;
import d.n.a.p.e0.player.controls.PlayerVisibility;
import com.google.android.exoplayer2.Player;
import org.jets3t.service.CloudFrontServiceException;

import java.io.IOException;
import java.text.ParseException;

public class Manager_Player
{
    /**
     * Posted to the main thread. While webView or url is null it reposts itself one second later
     * and decrements retryCount each time. Starting from 10, the runs see 10 down to 1, so there
     * are at most ten attempts in all.
     */
    public class WebUrlLoader implements Runnable
    {
        public int retryCount = 0;
        public String url = null;
        public WebUrlLoader(int retryCount, String url) { this.retryCount = retryCount; this.url = url; }
        @Override
        public void run()
        {
            if (webView == null || url ==  null)
            {
                retryCount--;
                if (retryCount > 0)
                    JMProject_AndroidApp.postDelayed(this, 1000L);
                return;
            }
            // 현재 로드된 URL과 다를 때만 다시 로드
            if (webView.getView().getUrl() == null || webView.getView().getUrl().compareTo(this.url) != 0)
                webView.loadUrl(this.url);
        }
    }

    /**
     * Waits for controller the same way WebUrlLoader waits for the web view: one-second reposts
     * and at most retryCount runs.
     */
    public class MediaUrlLoader implements Runnable
    {
        public int retryCount = 0;
        public String url = null;
        public MediaUrlLoader(int retryCount, String url) { this.retryCount = retryCount; this.url = url; }
        @Override
        public void run()
        {
            if (controller == null)
            {
                retryCount--;
                if (retryCount > 0)
                    JMProject_AndroidApp.postDelayed(this, 1000L);
                return;
            }

            Uri checkUri = Uri.parse(url);
            // getMediaUrl returns an empty string when no source is set or the CDN lookup throws,
            // and that case ends in the toast instead of a prepare.
            if(controller != null && checkUri != null && !url.isEmpty())
                controller.preparePlayback(checkUri);
            else
                JMProject_AndroidApp.toast("URL Error");
        }
    }

    /**
     * Frame layout with a loading overlay. It holds the native view and the web view as children.
     * mIsPaused is set by pausePlayer and cleared on attach, and getWebUrl reads mWidth and
     * mHeight.
     */
    public class PlayerContainer extends CommonLoadingFrameLayout
    {
        public EverySingPlayerView mEverySingPlayer = null;
        public MLWebView_ForHybridApp mYoutubePlayer = null;
        public boolean mIsPaused = false;
        public MLContent mMLContent = null;
        public int mWidth = 0;
        public int mHeight = 0;

        public PlayerContainer(Context context, EverySingPlayerView everySingPlayer, MLWebView_ForHybridApp youtubePlayer, MLContent content, int width, int height)
        {
            super(context);
            this.mEverySingPlayer = everySingPlayer;
            this.mYoutubePlayer = youtubePlayer;
            this.mMLContent = content;

            // The native view is added first, so the web view, when present, sits above it in
            // drawing order.
            if (everySingPlayer != null)
                addView(everySingPlayer);

            if (this.mYoutubePlayer != null && this.mYoutubePlayer.getView() != null)
                addView(this.mYoutubePlayer.getView());

            this.mWidth = width;
            this.mHeight = height;
        }
    }

    /**
     * attachPlayer only accepts a container whose mMLContent is this same object.
     */
    public MLContent content; // 동영상을 재생할 수 있는 Content.
    public PlayerContainer currentPlayer; // 현재 선택된 동영상 플레이어
    /**
     * Created lazily by getPlayerController and released and nulled by releasePlayer.
     */
    public VideoPlayerManager controller;
    public boolean fullScreen;
    public PlayerControlLayout overlay;
    public PlayerControls hybridControls;
    public static Manager_Player instance;

    /**
     * These two mirror the current container's views. switchPlayerType nulls whichever surface it
     * hides.
     */
    public EverySingPlayerView playerView;
    public MLWebView_ForHybridApp webView;

    /**
     * getWebUrl and getMediaUrl check these in priority order: userPosting, then promotionVideo,
     * then video.
     */
    public SNUserPosting userPosting = null;
    public SNPromotionVideo promotionVideo = null;
    public JMVector<SNPromotionVideo> promotionPlaylist = null;
    public JMVector<SNVideo> videoList = null;
    public SNVideo video = null;
    /**
     * Index into promotionPlaylist that changeTrack moves and wraps.
     */
    public int playlistIndex = 0;

    public SNContestBanner contestBanner = null;

    //전화오면 자동 정지 리스너
    public class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener
    {
        @Override
        public void onCallStateChanged(int state)
        {
            switch (state)
            {
                case TelephonyManager.CALL_STATE_IDLE:
                {

                } break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                {

                } break;
                case TelephonyManager.CALL_STATE_RINGING:
                {
                    pause();
                } break;
            }
        }
    }

    /**
     * Call-state listener used below API level S, where TelephonyCallback is not used.
     */
    public class PhoneCallListener extends PhoneStateListener
    {
        @Override
        public void onCallStateChanged(int state, String incomingNumber)
        {
            super.onCallStateChanged(state, incomingNumber);
            switch (state)
            {
                case TelephonyManager.CALL_STATE_IDLE:
                {

                } break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                {

                } break;
                case TelephonyManager.CALL_STATE_RINGING:
                {
                    pause();
                } break;
            }
        }
    }


    /**
     * On API S and above the callback is registered only when READ_PHONE_STATE is granted. Older
     * versions use listen directly. Any exception is swallowed, so the manager still works, just
     * without the call pause.
     */
    public Manager_Player()
    {
        content = null;
        currentPlayer = null;
        controller = null;
        fullScreen = false;

        try
        {
            TelephonyManager telephonyManager = (TelephonyManager) JMProject_AndroidApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                if (androidx.core.content.ContextCompat.checkSelfPermission(JMProject_AndroidApp.getContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                    telephonyManager.registerTelephonyCallback(JMProject_AndroidApp.getContext().getMainExecutor(), new CallStateCallback());

            }
            else
                telephonyManager.listen(new PhoneCallListener(), PhoneStateListener.LISTEN_CALL_STATE);

        }
        catch (Exception exception)
        {

        }
    }

    /**
     * Creates the single instance on the first call and returns the same object afterwards.
     */
    public static synchronized Manager_Player getInstance()
    {
        if (instance == null)
        {
            synchronized (Manager_Player.class)
            {
                if (instance == null)
                    instance = new Manager_Player();
            }
        }
        return instance;
    }

    /**
     * The listener is removed before it is added, so repeated calls with the same listener keep
     * one registration. When no player exists yet, it is parked in playerListener. With no
     * controller it is dropped.
     */
    public void setPlayerListener(Player.EventListener listener)
    {
        if (controller != null)
        {
            if(controller.player != null)
            {
                controller.player.removeListener(listener);
            }

            if(controller.player != null)
            {
                controller.player.addListener(listener);
            }
            else
                controller.playerListener = listener;
        }
    }

    /**
     * Makes a container current. It returns early when the container is null, has no views,
     * belongs to another content, or is already current and not paused. A paused current container
     * passes this check and is re-enabled. The loading overlay covers the swap from start to
     * finish.
     */
    public void attachPlayer(PlayerContainer player)
    {
        if(player == null)
            return;

        if(player.mEverySingPlayer == null && player.mYoutubePlayer == null)
            return;

        if(content != player.mMLContent)
            return;

        if (currentPlayer != null && currentPlayer == player && !currentPlayer.mIsPaused)
            return;

        player.startLoading();

        // Pausing the previous container first detaches the controller from its view, so the new
        // view can be bound on its own.
        if (currentPlayer != null && currentPlayer.mIsPaused == false)
            pausePlayer(currentPlayer);

        currentPlayer = player;
        playerView = currentPlayer.mEverySingPlayer;
        webView = currentPlayer.mYoutubePlayer;

        if(playerView != null)
        {
            playerView.getVideoSurfaceView().setEnabled(true);
            playerView.getVideoSurfaceView().setVisibility(View.VISIBLE);

            player.requestLayout();
            player.invalidate();
        }

        // With no controller yet the surface is shown but no player is bound to it, so
        // getPlayerController must run before this for video to appear.
        if(controller != null && playerView != null)
            controller.setPlayerView(playerView);

        player.mIsPaused = false;
        player.stopLoading();
    }

    /**
     * Same steps as attachPlayer, except that isPaused true leaves mIsPaused as it was. A
     * container that pausePlayer marked paused stays marked, and a fresh one stays unpaused.
     */
    public void attachPlayerWithPauseState(PlayerContainer player, boolean isPaused)
    {
        if(player == null)
            return;

        if(player.mEverySingPlayer == null && player.mYoutubePlayer == null)
            return;

        if(content != player.mMLContent)
            return;

        if (currentPlayer != null && currentPlayer == player && !currentPlayer.mIsPaused)
            return;

        player.startLoading();

        if (currentPlayer != null && currentPlayer.mIsPaused == false)
            pausePlayer(currentPlayer);

        currentPlayer = player;
        playerView = currentPlayer.mEverySingPlayer;
        webView = currentPlayer.mYoutubePlayer;

        if(playerView != null)
        {
            playerView.getVideoSurfaceView().setEnabled(true);
            playerView.getVideoSurfaceView().setVisibility(View.VISIBLE);

            player.requestLayout();
            player.invalidate();
        }

        if(controller != null && playerView != null)
            controller.setPlayerView(playerView);

        if(isPaused == false)
            player.mIsPaused = false;

        player.stopLoading();
    }

    public enum PlayerType
    {
        YOUTUBE, MEDIA_PLAYER_EXO
    }

    /**
     * Shows one surface of the current container and removes the other, setting its field to null.
     * A surface is re-added only when its field is null and its view has no parent. For example,
     * after YOUTUBE removes the native view, a later MEDIA_PLAYER_EXO finds it parentless and adds
     * it back.
     */
    public final void switchPlayerType(PlayerType type)
    {
        if(currentPlayer == null)
            return;

        if(type == PlayerType.MEDIA_PLAYER_EXO)
        {
            if(playerView == null && currentPlayer.mEverySingPlayer != null && currentPlayer.mEverySingPlayer.getParent() == null)
            {
                playerView = currentPlayer.mEverySingPlayer;
                currentPlayer.addView(playerView);
            }
            if(playerView != null)
                playerView.setVisibility(View.VISIBLE);

            if(webView != null)
            {
                webView.setVisibility(View.GONE);
                currentPlayer.removeView(webView.getView());
                webView = null;
            }
        }
        else
        {
            if(webView == null && currentPlayer.mYoutubePlayer != null && currentPlayer.mYoutubePlayer.getView() != null && currentPlayer.mYoutubePlayer.getView().getParent() == null)
            {
                webView = currentPlayer.mYoutubePlayer;
                currentPlayer.addView(webView.getView());
            }
            if(webView != null)
                webView.setVisibility(View.VISIBLE);

            if(playerView != null)
            {
                playerView.setVisibility(View.GONE);
                currentPlayer.removeView(playerView);
                playerView = null;
            }
        }

    }

    /**
     * Returns null only when no controller exists and content is also null. Otherwise it builds
     * the controller once from content's activity.
     */
    public VideoPlayerManager getPlayerController()
    {
        if(controller == null)
            if(content != null)
                controller = new VideoPlayerManager(content.getMLActivity());

        return controller;
    }


    /**
     * Builds both surfaces and assigns them to playerView and webView right away, so those fields
     * point at the new container even before attachPlayer. The web view starts GONE. The float
     * width and height are truncated to ints for the container's size.
     */
    public PlayerContainer createPlayer(MLContent content, boolean showVideo,  float width, float height)
    {
        if(content == null)
            return null;

        //항상 버퍼링중을 위한 로딩 레이아웃이 포함되어 있다.

        //유튜브
        {
            webView = new MLWebView_ForHybridApp(content)
            {
                @Override
                public void onMLReceivedError(WebView webView, int errorCode, String description, String failingUrl)
                {
                    super.onMLReceivedError(webView, errorCode, description, failingUrl);
                }
            };

            webView.getView().setBackgroundResource(R.color.common_controller_dark_gray);
            webView.getView().getSettings().setLoadWithOverviewMode(true);
            webView.getView().getSettings().setUseWideViewPort(true);
            // Together with overview mode and a wide viewport, this lets the embedded page scale
            // to the view's width.
            webView.getView().setInitialScale(1);
            webView.setFullscreenAble();
            //스크롤 바 제거
            webView.getView().setHorizontalScrollBarEnabled(false);
            webView.getView().setVerticalScrollBarEnabled(false);
            webView.getView().setVisibility(View.GONE);
        }

        //에브리싱 플레이어
        {
            playerView = new EverySingPlayerView(content.getMLActivity(), width, height);
            playerView.setBackgroundColor(Color.TRANSPARENT);

            if(showVideo)
            {
                // The mapping is inverted: show leaves full screen and hide enters it.
                playerView.setFullScreenListener(new PlayerVisibility() // 플레이어 이벤트 핸들링을 위한 리스너 등록
                {
                    @Override
                    public void show()
                    {
                        applyFullScreen(Manager_Player.this, false);
                    }

                    @Override
                    public void hide()
                    {
                        applyFullScreen(Manager_Player.this, true);
                    }
                });

                // The previous and next buttons cycle promotionPlaylist through changeTrack.
                playerView.setTrackChangedListener(new EverySingPlayerControlView.TrackChangedListener()
                {
                    @Override
                    public void onNextTrack()
                    {
                        changeTrack(true);
                    }
                    @Override
                    public void onPrevTrack()
                    {
                        changeTrack(false);
                    }

                });
            }
            else
                playerView.setUseController(showVideo);
        }

        PlayerContainer pc = new PlayerContainer(content.getMLActivity(), playerView, webView, content, (int) width, (int) height);

        return pc;
    }

    /**
     * Detaches the controller from its view and hides the native surface. It does not touch
     * playWhenReady. It does nothing without a controller or a native view, and in that case
     * mIsPaused stays unchanged.
     */
    public void pausePlayer(PlayerContainer pc)
    {
        if(controller == null)
            return;

        if(pc == null)
            return;

        if(pc.mEverySingPlayer == null)
            return;
        controller.setPlayerView(null);

        pc.mEverySingPlayer.getVideoSurfaceView().destroyDrawingCache();
        pc.mEverySingPlayer.getVideoSurfaceView().setEnabled(false);
        pc.mEverySingPlayer.getVideoSurfaceView().setVisibility(View.GONE);

        pc.requestLayout();
        pc.invalidate();

        pc.mIsPaused = true;
    }

    public GiftFlowAnimationView getGiftAnimationView()
    {
        if(playerView != null)
            return playerView.getAnimationView();
        else
            return null;
    }

    /**
     * Returns 0 without a controller and a large negative sentinel when a controller has no
     * player. Otherwise it returns the player's own duration.
     */
    public long getDuration()
    {
        return controller != null ? (controller.player != null ? controller.player.getDuration() : -9223372036854775807L) : 0;
    }

    /**
     * Falls back to the web view's measured height when no native view exists. Leaving full screen
     * uses this value for resizing.
     */
    public int getVideoHeight()
    {
        if(playerView != null)
            return (int) playerView.getVideoHeight();
        else
            return webView.getView().getMeasuredHeight();
    }

    public int getVideoWidth()
    {
        if(playerView != null)
            return (int) playerView.getVideoWidth();
        else
            return webView.getView().getMeasuredWidth();
    }

    /**
     * Toggles full screen and needs hybridControls, overlay, controller, currentPlayer, content
     * and playerView all set. The gift animation is stopped before the layout swap and played
     * again at the end. Entering hides the system UI and the controls, sets a black background,
     * landscape layout params and orientation, then resizes to the display width. Leaving reverses
     * each step and resizes to the video height.
     */
    public static void applyFullScreen(Manager_Player player, boolean fullScreen)
    {
        if (player.hybridControls == null)
            return;

        GiftFlowAnimationView g = player.playerView.getAnimationView();
        g.stop();

        if (fullScreen)
        {
            //전체화면 설정
            Window w = Tool_App.getCurrentMLContent().getMLActivity().getWindow();
            View decorView = w.getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);

            //레이아웃 설정
            decorView.requestLayout();

            //컨트롤 view 전체화면에서 처리되도록 설정
            player.hybridControls.showControls();
            // With the controls shown in the paused settings state, each control view is then
            // hidden one by one.
            player.hybridControls.onControlsPaused();
            player.hybridControls.showSettings();
            if(player.hybridControls.getControlViews() != null)
            {
                int size = player.hybridControls.getControlViews().size();
                for(int i = 0; i < size; i++)
                    player.hybridControls.getControlViews().get(i).setVisibility(View.GONE);
            }

            //duet 컨트롤 숨김
            player.playerView.setVisibility(View.GONE);
            //유튜브 컨트롤 숨김
            if(player.overlay.getViews() != null)
            {
                int size = player.overlay.getViews().size();
                for(int i = 0; i < size; i++)
                    if(player.overlay.getViews().get(i) != null)
                        player.overlay.getViews().get(i).setVisibility(View.GONE);
            }

            player.currentPlayer.setBackgroundColor(Color.BLACK);
            player.controller.playerView.setLayoutParams(player.controller.landscapeLayoutParams);
            player.controller.playerView.requestLayout();

            // Orientation and resizing are skipped when the activity is finishing.
            if (!player.content.getMLActivity().isFinishing())
            {
                player.content.getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                player.overlay.getControlLayout().requestLayout();
                player.playerView.setVisibility(View.VISIBLE);

                int screenWidth = Tool_App.getDisplayWidth();
                player.resizeViews(screenWidth);
                player.resizeGiftView(screenWidth);


            }
        }
        else
        {
            //전체화면 해제
            Window w = Tool_App.getCurrentMLContent().getMLActivity().getWindow();
            View decorView = w.getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
            //레이아웃 설정
            decorView.requestLayout();

            player.playerView.setVisibility(View.GONE);
            //UI처리
            if (!player.content.getMLActivity().isFinishing())
            {
                player.content.getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                player.currentPlayer.resetBackGround();

                player.controller.playerView.setLayoutParams(player.controller.portraitLayoutParams);
                player.controller.playerView.requestLayout();
                player.overlay.getControlLayout().requestLayout();
                player.playerView.setVisibility(View.VISIBLE);
                //유튜브 컨트롤 재 표시
                if(player.overlay.getViews() != null)
                {
                    int size = player.overlay.getViews().size();
                    for(int i = 0; i < size; i++)
                        if(player.overlay.getViews().get(i) != null)
                            player.overlay.getViews().get(i).setVisibility(View.VISIBLE);
                }

                // On leaving, the size passed is the video height rather than the display width
                // used on entering.
                player.resizeViews(player.getVideoHeight());
                player.resizeGiftView(player.getVideoHeight());
            }

            //컨트롤 view 해제 (controller view)
            player.hybridControls.enableControls();
            player.hybridControls.onControlsOpened();
            player.hybridControls.hideControls();
            if(player.hybridControls.getControlViews() != null)
            {
                int size = player.hybridControls.getControlViews().size();
                for(int i = 0; i < size; i++)
                    player.hybridControls.getControlViews().get(i).setVisibility(View.VISIBLE);
            }

        }

        // handleBackPressed reads this flag.
        player.fullScreen = fullScreen;
        g.play();
    }

    /**
     * Returns null until a web view exists and the container has a positive size. Outside China
     * the page gets the key, width and height, e.g. mWidth 720 and mHeight 405 end in
     * "&w=720&h=405". The other page takes only the key.
     */
    public final String getWebUrl()
    {
        if (currentPlayer == null || webView == null || currentPlayer.mWidth <= 0 || currentPlayer.mHeight <= 0)
            return null;

        String externalKey = null;
        if (userPosting != null)
            externalKey = userPosting.mUserPosting_ExternalKey;
        else if (promotionVideo != null)
            externalKey = promotionVideo.mYoutube_ExternalKey;
        else if (video != null)
            externalKey = video.mYoutubeKey;

        if(Tool_App.getCurrentCountry()!= JMCountry.China)
            return "https://www.vocal-app.example/html/userposting_youtube.html?k=" + externalKey + "&w=" + currentPlayer.mWidth + "&h=" + currentPlayer.mHeight;
        else
            return "https://www.vocal-app.example/html/" + "userposting_iqiyi.html?k=" + externalKey;
    }

    /**
     * Builds the URL from the CDN connection for the chosen source. Video postings with duet
     * version 2 or higher that are not of type Duet use the portrait key. All other postings use
     * mS3Key_Video. Any caught exception leaves the result as an empty string.
     */
    public final String getMediaUrl()
    {
        String retStr= "";
        try
        {
            if (userPosting != null)
            {
                if (userPosting.mUserRecorded.mRecordMode == E_RecordMode.Video && userPosting.mUserRecorded.mDuetVersion >= 2 && userPosting.mDuetType != E_DuetType.Duet)
                    retStr = Manager_CDN.getHttpURLConnectionCloudFront(userPosting.mS3Key_Video_Portrait.mCloudFrontUrl).getURL().toString();
                else if (userPosting.mUserRecorded.mRecordMode == E_RecordMode.Video)
                    retStr = Manager_CDN.getHttpURLConnectionCloudFront(userPosting.mS3Key_Video.mCloudFrontUrl).getURL().toString();
                else
                    retStr = Manager_CDN.getHttpURLConnectionCloudFront(userPosting.mS3Key_Video.mCloudFrontUrl).getURL().toString();
            }
            else
            {
                if (promotionVideo != null)
                    retStr = Manager_CDN.getHttpURLConnectionCloudFront(promotionVideo.mS3Key_Video.mCloudFrontUrl).getURL().toString();
                else if (video != null)
                    retStr = Manager_CDN.getHttpURLConnectionCloudFront(video.mS3Key_Video.mCloudFrontUrl).getURL().toString();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        catch (CloudFrontServiceException e)
        {
            e.printStackTrace();
        }

        return retStr;
    }

    /**
     * Reports playWhenReady, so it is true while the player intends to play, even if it is
     * buffering.
     */
    public boolean isPlaying()
    {
        if(controller == null)
            return false;

        if(controller.player != null)
            return controller.player.getPlayWhenReady();

        return false;
    }

    /**
     * Moves the playlist index with wraparound. With 3 entries, next from index 2 goes to 0 and
     * previous from 0 goes to 2. The current controller is stopped and released, though the field
     * itself is kept, and then the chosen entry is loaded. A null or empty playlist does nothing.
     */
    public void changeTrack(boolean isNext)
    {
        if (promotionPlaylist != null && promotionPlaylist.size() > 0)
        {
            if(isNext == true)
            {
                playlistIndex++;
                if(playlistIndex >= promotionPlaylist.size())
                    playlistIndex = 0;
            }
            else
            {
                playlistIndex--;
                if(playlistIndex < 0)
                    playlistIndex = promotionPlaylist.size() - 1;
            }

            if(controller != null)
            {
                if(controller.player != null)
                    controller.player.setPlayWhenReady(false);
                controller.release();
            }
            setPromotionVideo(promotionPlaylist.get(playlistIndex));
        }
    }

    /**
     * Unless disablePlaytimeCheck is set, this pauses and sends the posting's play time in whole
     * seconds: 65432 ms becomes 65. It then unbinds the view, releases the controller and clears
     * the posting, the playlist and the promotion video. video, videoList, content and playerView
     * are left as they are.
     */
    public void releasePlayer(boolean disablePlaytimeCheck)
    {
        if (disablePlaytimeCheck == false && controller != null)
        {
            pause();
            if (userPosting != null)
            {
                long useruuid = userPosting.mUserPostingUUID.mUUID;
                long songuuid = userPosting.mSong.mSongUUID.mUUID;
                int elapsedPlayTime = (int) (controller.elapsedPlayTime / 1000);
                JMM_UserPosting_PlayDuration_InsertHistory jmm = new JMM_UserPosting_PlayDuration_InsertHistory();
                jmm.Call_UserPostingUUID = useruuid;
                jmm.Call_SongUUID = songuuid;
                jmm.Call_DurationInSec = elapsedPlayTime;
                Tool_App.createJMMSender(jmm).start();
            }
        }

        if (controller != null)
            if (controller.playerView != null)
                controller.playerView.setPlayer(null);

        // This runs before the controller is released because pausePlayer returns early when
        // controller is null.
        if(currentPlayer != null)
            pausePlayer(currentPlayer);

        if(controller != null)
        {
            controller.release();
            controller = null;
        }

        if(webView != null)
            webView = null;

        if(currentPlayer != null)
            currentPlayer = null;

        controller = null;

        userPosting = null;

        if(promotionPlaylist != null)
        {
            promotionPlaylist.clear();
            promotionPlaylist = null;
        }

        promotionVideo = null;
    }

    /**
     * Both pause and resume only flip playWhenReady, so the player keeps its position and its
     * loaded media.
     */
    public void pause()
    {
        if (controller != null)
            if (controller.player != null)
                controller.player.setPlayWhenReady(false);
    }

    public void resume()
    {
        if (controller != null)
            if (controller.player != null)
                controller.player.setPlayWhenReady(true);
    }

    /**
     * Consumes the back press only in full screen, and asks the native view to leave full-screen
     * mode.
     */
    public boolean handleBackPressed()
    {
        if (fullScreen == true)
        {
            playerView.setFullScreenMode(false);
            return true;
        }
        return false;
    }

    public void resizeGiftView(int screenWidth)
    {
        if (playerView != null)
            playerView.resizeGiftView(screenWidth);
    }

    /**
     * The value passed is the display width on entering full screen and the video height on
     * leaving.
     */
    public void resizeViews(int screenWidth)
    {
        if (playerView != null)
        {
            playerView.resizeControllerView(screenWidth);
            //배너
            playerView.resizeBannerView(screenWidth);
            //경고
            playerView.resizeNotServiceCountryView(screenWidth);
        }
    }

    /**
     * Switches to a new posting. Passing the identical object does nothing. The previous posting's
     * play time is reported before the field is replaced. mReadyToPlay picks the native surface
     * over the web one, a Part duet hides the on/off image, and a loader is posted for whichever
     * surface is visible.
     */
    public void setUserPosting(SNUserPosting userPosting)
    {
        if (this.userPosting == userPosting)
            return;

        if(playerView != null)
            playerView.setEnableTrackChanger(false);

        // The pause is skipped only when both postings exist and share a UUID, so a different
        // object for the same posting keeps playing.
        if (!(this.userPosting != null && userPosting != null && this.userPosting.mUserPostingUUID.getUUID() == userPosting.mUserPostingUUID.getUUID()))
            pause();

        if (this.userPosting != null && controller != null)
        {
            long useruuid = this.userPosting.mUserPostingUUID.mUUID;
            long songuuid = this.userPosting.mSong.mSongUUID.mUUID;
            int elapsedPlayTime = (int) (controller.elapsedPlayTime / 1000);
            JMM_UserPosting_PlayDuration_InsertHistory jmm = new JMM_UserPosting_PlayDuration_InsertHistory();
            jmm.Call_UserPostingUUID = useruuid;
            jmm.Call_SongUUID = songuuid;
            jmm.Call_DurationInSec = elapsedPlayTime;
            Tool_App.createJMMSender(jmm).start();
        }

        this.userPosting = userPosting;

        if(this.userPosting == null)
            return;

        if (userPosting.mReadyToPlay == true)
            switchPlayerType(PlayerType.MEDIA_PLAYER_EXO);
        else
            switchPlayerType(PlayerType.YOUTUBE);

        if(playerView != null && userPosting.mDuetType == E_DuetType.Part)
            playerView.setOnOffImageViewVisibility(View.GONE);
        else if(playerView != null)
            playerView.setOnOffImageViewVisibility(View.VISIBLE);

        // Visibility is checked after switchPlayerType, so the loader matches the surface just
        // chosen. Each loader makes up to ten attempts one second apart.
        if(playerView != null && playerView.getVisibility() == View.VISIBLE)
            JMProject_AndroidApp.post(new MediaUrlLoader(10, getMediaUrl()));
        else if(webView != null && webView.getView().getVisibility() == View.VISIBLE)
            JMProject_AndroidApp.post(new WebUrlLoader(10, getWebUrl()));
    }

    /**
     * Unlike setUserPosting, this reports no play time and leaves the track changer enabled, which
     * lets changeTrack's buttons keep working.
     */
    public void setPromotionVideo(SNPromotionVideo promotionVideo)
    {
        if(this.promotionVideo == promotionVideo)
            return;

        this.promotionVideo = promotionVideo;
        if(promotionVideo.mIsYoutubePlay == false)
            switchPlayerType(PlayerType.MEDIA_PLAYER_EXO);
        else
            switchPlayerType(PlayerType.YOUTUBE);

        if(playerView != null && playerView.getVisibility() == View.VISIBLE)
            JMProject_AndroidApp.post(new MediaUrlLoader(10, getMediaUrl()));
        else if(webView != null && webView.getView().getVisibility() == View.VISIBLE)
            JMProject_AndroidApp.post(new WebUrlLoader(10, getWebUrl()));
    }

}
