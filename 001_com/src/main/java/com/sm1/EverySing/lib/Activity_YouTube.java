/*
 * Full-screen activity that plays one YouTube video whose ID arrives as an intent extra. onCreate
 * sets up a title-less full-screen window with a centered vertical root, adds a player view that
 * fills it and starts player initialization. On success the player gets this activity as its state
 * listener, loses its fullscreen button and loads the video. On failure a toast matching the error
 * category is shown and the activity finishes. The state-change callbacks take no action.
 */
package com.sm1.EverySing.lib;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.sm1.EverySing.Common.LSA;

public class Activity_YouTube extends YouTubeBaseActivity implements YouTubePlayer.PlayerStateChangeListener {

    //--------------------------------------------------------------------------------------------------
    public static final String IntentExtra_VideoID_String = "VideoID";

    //--------------------------------------------------------------------------------------------------
    private LinearLayout mRoot = null;
    private YouTubePlayerView mYouTubePlayerView;
    /**
     * Set only after initialization succeeds, so it stays null until then.
     */
    private YouTubePlayer mYouTubePlayer;

    //--------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this comes before
        // the root layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mRoot = new LinearLayout(this);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setGravity(Gravity.CENTER);
        setContentView(mRoot);

        mYouTubePlayerView = new YouTubePlayerView(this);
        // Initialization completes through the listener below, so the video is loaded there rather
        // than here.
        mYouTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean bWasRestored) {
                mYouTubePlayer = youTubePlayer;
                mYouTubePlayer.setFullscreenControlFlags(1);
                mYouTubePlayer.setPlayerStateChangeListener(Activity_YouTube.this);
                mYouTubePlayer.setShowFullscreenButton(false);

                mYouTubePlayer.loadVideo(Activity_YouTube.this.getIntent().getStringExtra(IntentExtra_VideoID_String));
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                // The client-library, signature, connection and key cases share one fixed message;
                // service problems get a shared YouTube error text, an outdated service gets an
                // update prompt and network failures get an unstable-connection text.
                switch (youTubeInitializationResult) {
                    case CLIENT_LIBRARY_UPDATE_REQUIRED:
                    case INVALID_APPLICATION_SIGNATURE:
                    case ERROR_CONNECTING_TO_SERVICE:
                    case DEVELOPER_KEY_INVALID:
                        Tool_App.toastL("개발단 문제 발생");
                        break;
                    case SERVICE_DISABLED:
                    case SERVICE_INVALID:
                    case SERVICE_MISSING:
                    case UNKNOWN_ERROR:
                    case INTERNAL_ERROR:
                        Tool_App.toastL(LSA.Error.ErrorOccurredOnYoutubeService.get());
                        break;
                    case SERVICE_VERSION_UPDATE_REQUIRED:
                        Tool_App.toastL(LSA.Error.PleaseUpdateYoutubeApplication.get());
                        break;
                    case NETWORK_ERROR:
                        Tool_App.toastL(LSA.Error.UnstableConnection.get());
                        break;
                    default:
					break;
				}

                // Every failure, including unmatched results, ends the activity because no player
                // is available.
                finish();
            }
        });
        // The player view is added after initialize is called and fills the root in both
        // directions.
        mRoot.addView(mYouTubePlayerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }
}
