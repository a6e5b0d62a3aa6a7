package app.ui.autohide;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.view.video.EverySingPlayerView;
import com.sm1.EverySing.lib.Tool_App;

import d.h.b.b.a0;
import d.h.b.b.g_2;
import d.h.b.b.h0;
import d.h.b.b.i0;
import d.h.b.b.i_2;
import d.h.b.b.k0.j_2;
import d.h.b.b.k_2;
import d.h.b.b.l_2;
import d.h.b.b.n0.e_2;
import d.h.b.b.n_2;
import d.h.b.b.o0.d_2;
import d.h.b.b.q0.d0;
import d.h.b.b.q0.h0.f_2;
import d.h.b.b.q0.m_2;
import d.h.b.b.q0.v;
import d.h.b.b.s0.h_2;
import d.h.b.b.u0.p_2;
import d.h.b.b.u0.r_2;
import d.h.b.b.u0.t_2;
import d.h.b.b.v0.f0;
import d.h.b.b.w0.o_2;
import d.h.b.b.y;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;

/**
 * Owns one player instance, its view and media source setup, and tracks paused play time;
 * registers itself as a player listener when the player is created.
 */
public class VideoPlayerManager implements k_2.a {

    // Activity extras
    public static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";
    public static final String ACTION_VIEW_LIST =
            "com.google.android.exoplayer.demo.action.VIEW_LIST";
    public static final String URI_LIST_EXTRA = "uri_list";
    public static final String EXTENSION_LIST_EXTRA = "extension_list";
    public static final String EXTENSION_EXTRA = "extension";

    public static final String DRM_SCHEME_UUID = "drm_license_url";
    public static final String DRM_LICENSE_URLCODERS = "prefer_extension_decoders";
    public static final String DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties";
    public static final String PREFER_EXTENSION_DE_EXTRA = "drm_scheme_uuid";

    /**
     * Shared by every instance so bandwidth estimates from earlier loads carry over to adaptive
     * track selection.
     */
    public static final p_2 BANDWIDTH_METER = new p_2();
    public static final CookieManager COOKIE_MANAGER;

    public Context context = null;

    public h0 player;
    public EverySingPlayerView playerView;
    public EventLogger eventLogger;
    public d.h.b.b.u0.k_2.a mediaSourceFactory;
    public d.h.b.b.s0.c trackSelector;

    public Handler mainHandler;
    public String userAgent;

    public k_2.a playerListener = null;

    public Uri mediaUri;
    public String fileExtension;

    public boolean startAutoPlay;
    public int startWindow;
    public long startPosition;

    public long elapsedPlayTime = 0;
    public long lastElapsedTime = 0;

    public FrameLayout.LayoutParams portraitLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public FrameLayout.LayoutParams landscapeLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Re-sizes the view to the reported video size and allows full screen only for video that is
     * not taller than wide.
     */
    public h0.c videoSizeListener = new h0.c() {

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float widthHeightRatio) {

            if (playerView != null) {

                int videoWidth = (int) playerView.getVideoWidth();
                int videoHeight = (int) playerView.getVideoHeight();

                portraitLayoutParams =
                        new FrameLayout.LayoutParams(videoWidth, videoHeight);

                // In landscape the height is set to the display width.
                landscapeLayoutParams =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool_App.getDisplayWidth());

                playerView.setLayoutParams(portraitLayoutParams);
                playerView.requestLayout();

                // A 720x1280 video (taller than wide) disables full screen; 1280x720 enables it.
                if(videoHeight > videoWidth) {
                    playerView.setDisableFullSreen();

                } else {
                    playerView.setEnableFullScreen();

                }

            }

        }

        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            o_2.a(this, width, height);
        }
    };

    public VideoPlayerManager(Context context) {
        this.context = context;

        // The user agent must be set before the data source factory is built, because that factory
        // reads it.
        userAgent = f0.J(context, "ExoPlayerDemo");
        startAutoPlay = true;
        // No start window or position yet.
        startWindow = -1;
        // One above Long.MIN_VALUE; used throughout as "no position", and paired with startWindow
        // -1.
        startPosition = -9223372036854775807L;
        mediaSourceFactory = buildDataSourceFactory(true);
        mainHandler = new Handler();

        // The cookie handler is process-wide; COOKIE_MANAGER is already set up by the static
        // block, so this installs it once and leaves it in place.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != COOKIE_MANAGER) {
            CookieHandler.setDefault(COOKIE_MANAGER);
        }
    }

    static {
        COOKIE_MANAGER = new CookieManager();
        // Accepts cookies only from the server that set them.
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    // Internal methods

    public final d.h.b.b.u0.k_2.a buildDataSourceFactory(boolean useBandwidthMeter) {
        // With false, no bandwidth meter is attached, so these loads do not feed the shared
        // estimate.
        p_2 bandwidthMeter = useBandwidthMeter ? BANDWIDTH_METER : null;
        return new r_2(context, bandwidthMeter, new t_2(userAgent, bandwidthMeter));
    }

    /**
     * Returns the "no position" value when no player exists.
     */
    public long getCurrentPosition() {
        if (player == null) {
            return -9223372036854775807L;
        }

        return player.x();
    }

    /**
     * Saves autoplay state and resume position before teardown, so a later preparePlayback resumes
     * where playback stopped.
     */
    public void release() {

        if (player != null) {
            player.B(0L);

            startAutoPlay = player.e();
            updateStartPosition();

            h0 releasedPlayer = player;
            j_2 audioComponent = releasedPlayer.n;
            if (audioComponent.a_5 != null) {
                audioComponent.a(true);
            }

            n_2 playerImpl = releasedPlayer.c_3;
            Log.i("ExoPlayerImpl", "Release " + Integer.toHexString(System.identityHashCode(playerImpl)) + " ["
                    + "ExoPlayerLib/2.9.4" + "] [" + f0.e + "] [" + d.h.b.b.p_2.b() + "]");

            d.h.b.b.o_2 internalPlayer = playerImpl.f;
            // The loop, rather than a single wait, covers wakeups that happen before the release
            // flag is set.
            synchronized (internalPlayer) {
                if (!internalPlayer.B) {
                    internalPlayer.g.c(7);
                    // Wait until the internal player reports it has been released.
                    boolean wasInterrupted = false;
                    while (!internalPlayer.B) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException interruptedException) {
                            wasInterrupted = true;
                        }
                    }
                    // Restores the interrupt flag that was swallowed while waiting.
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            playerImpl.e.removeCallbacksAndMessages(null);

            releasedPlayer.E();
            Surface surface = releasedPlayer.q;
            if (surface != null) {
                if (releasedPlayer.r) {
                    surface.release();
                }
                releasedPlayer.q = null;
            }

            v mediaSource = releasedPlayer.A;
            if (mediaSource != null) {
                mediaSource.c(releasedPlayer.m);
                releasedPlayer.A = null;
            }

            releasedPlayer.l.d(releasedPlayer.m);
            releasedPlayer.B = Collections.emptyList();

            player = null;
            trackSelector = null;
            eventLogger = null;
        }

    }

    /**
     * Passing null detaches the old view from the player before dropping it.
     */
    public void setPlayerView(EverySingPlayerView playerView) {

        if (playerView == null && this.playerView != null) {
            this.playerView.setPlayer(null);
        }

        this.playerView = playerView;
        if (this.playerView != null) {
            this.playerView.setOnVideoListener(videoSizeListener);
            this.playerView.postInvalidate();
            this.playerView.setPlayer(player);
        }
    }

    /**
     * Creates the player only on the first call or after release; later calls only load a new
     * source when needsPrepare is set.
     */
    public void preparePlayback(Uri mediaUri) {

        this.mediaUri = mediaUri;
        // The extension is always forced to mp4, so detection below uses it rather than the URI
        // path.
        this.fileExtension = "mp4";

        if (player == null) {
            d.h.b.b.s0.a.a_2 adaptiveTrackSelectionFactory =
                    new d.h.b.b.s0.a.a_2(BANDWIDTH_METER);

            trackSelector = new d.h.b.b.s0.c(adaptiveTrackSelectionFactory);

            i_2 defaultRenderersFactory =
                    new i_2(context, 0);

            player = l_2.a(context, defaultRenderersFactory, trackSelector, new g_2(), null);
            player.N();
            player.c_3.h.add(this);

            if (playerListener != null) {
                player.h(playerListener);
            }

            eventLogger = new EventLogger(trackSelector);
            player.h(eventLogger);

            // Keep only the player's own listener in each list, then add the event logger.
            player.k.retainAll(Collections.singleton(player.m));
            if (eventLogger != null) {
                player.k.add(eventLogger);
            }
            player.j.retainAll(Collections.singleton(player.m));
            if (eventLogger != null) {
                player.j.add(eventLogger);
            }
            player.i.retainAll(Collections.singleton(player.m));
            if (eventLogger != null) {
                player.i.add(eventLogger);
            }

            if (playerView != null) {
                playerView.setOnVideoListener(videoSizeListener);
                playerView.setPlayer(player);
            }
            player.l(startAutoPlay);
            needsPrepare = true;
        }

        if (needsPrepare) {
            Uri uri = this.mediaUri;
            String extension = this.fileExtension;

            int type;
            // Falls back to the last path segment of the URI when no extension is given.
            String extension2 = f0.h0(!TextUtils.isEmpty(extension) ? "." + extension : uri.getLastPathSegment());
            if (extension2.endsWith(".mpd")) {
                type = 0;
            } else if (extension2.endsWith(".m3u8")) {
                type = 2;
            } else if (extension2.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
                type = 1;
            } else {
                type = 3;
            }

            d.h.b.b.q0.l_2 mediaSource;
            switch (type) {
                case 1: // .ism / .isml manifest
                    mediaSource = new d.h.b.b.q0.j0.e_2(uri, buildDataSourceFactory(false),
                            new d.h.b.b.q0.j0.b.a(mediaSourceFactory), mainHandler, eventLogger);
                    break;
                case 0: // .mpd
                    mediaSource = new f_2(uri, buildDataSourceFactory(false),
                            new d.h.b.b.q0.h0.i_2.a(mediaSourceFactory), mainHandler, eventLogger);
                    break;
                case 2: // .m3u8
                    mediaSource = new d.h.b.b.q0.i0.l_2(uri, mediaSourceFactory, mainHandler, eventLogger);
                    break;
                case 3: // any other file
                    mediaSource = new d.h.b.b.q0.t_2(uri, mediaSourceFactory, new e_2(),
                            mainHandler, eventLogger);
                    break;
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }

            // With a saved window, seek first and pass false so prepare keeps that position;
            // otherwise prepare resets to the default.
            boolean haveStartPosition = startWindow != -1;
            if (haveStartPosition) {
                player.d(startWindow, startPosition);
            }
            player.D(mediaSource, !haveStartPosition, false);
            needsPrepare = false;

            // Play-time tracking restarts with each new source.
            lastElapsedTime = 0;
            elapsedPlayTime = 0;
        }
    }

    /**
     * Requires a non-null player.
     */
    public final void updateStartPosition() {
        startWindow = player.k();
        startPosition = -9223372036854775807L;
        i0 timeline = player.r();
        // Keeps the position only for a non-empty timeline whose current window has the b flag
        // set; otherwise the "no position" value stays.
        if (!timeline.p() && timeline.m(player.k(), player.a_5).b) {
            startPosition = Math.max(0L, player.x());
        }
    }

    /**
     * Set when a new player is built or after an error; preparePlayback then loads a source and
     * clears it.
     */
    public boolean needsPrepare;


    // Player event callbacks

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Do nothing.
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // States 3 and 4 with playWhenReady false add the time since the last mark; states 1 and 2
        // only move the mark. E.g. mark 2000 ms, paused at 5000 ms adds 3000 ms.
        switch (playbackState) {
            case 3:
                if(!playWhenReady) {
                    elapsedPlayTime += (getCurrentPosition() - lastElapsedTime);
                    lastElapsedTime = getCurrentPosition();
                }

                break;

            case 2:
                lastElapsedTime = getCurrentPosition();
                break;

            case 4:
                if(!playWhenReady) {
                    elapsedPlayTime += (getCurrentPosition() - lastElapsedTime);
                    lastElapsedTime = getCurrentPosition();
                }

                break;

            case 1:
                lastElapsedTime = getCurrentPosition();
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        a0.d(this, repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        a0.f(this, shuffleModeEnabled);
    }

    @Override
    public void onPlaybackParametersChanged(y playbackParameters) {
        a0.b(this, playbackParameters);
    }

    @Override
    public void onSeekProcessed() {
        a0.e(this);
    }

    @Override
    public void onPlayerError(d.h.b.b.j_2 e) {
        boolean isBehindLiveWindow = false;

        if (e.a == 1) {
            d.h.b.b.v0.e_2.o(e.a == 1);
            Exception cause = (Exception) e.b;
            if (cause instanceof d.h.b.b.o0.b.a) {
                d.h.b.b.o0.b.a rendererException =
                        (d.h.b.b.o0.b.a) cause;
                if (rendererException.c == null) {
                    boolean hasKnownCause = rendererException.getCause()
                            instanceof d_2.c;
                }
            }
        }

        // Forces the next preparePlayback to reload the source on the existing player.
        needsPrepare = true;

        if (e.a == 0) {
            d.h.b.b.v0.e_2.o(e.a == 0);
            // Searches the whole cause chain, since the m_2 exception may be wrapped.
            for (Throwable t = (IOException) e.b; t != null; t = t.getCause()) {
                if (t instanceof m_2) {
                    isBehindLiveWindow = true;
                    break;
                }
            }
        }

        // When m_2 is found, playback restarts immediately from the default position; otherwise
        // the position is saved for a later prepare.
        if (isBehindLiveWindow) {
            // Prepare again from the default position.
            startWindow = -1;
            startPosition = -9223372036854775807L;
            preparePlayback(mediaUri);
        } else {
            updateStartPosition();
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // Keeps the saved position current so a pending prepare resumes at the new position.
        if (needsPrepare) {
            // Keep the resume position current while a prepare is pending.
            updateStartPosition();
        }
    }

    @Override
    public void onTracksChanged(d0 trackGroups, h_2 trackSelections) {
        d.h.b.b.s0.e_2.a mappedTrackInfo = trackSelector.b;
        if (mappedTrackInfo != null) {
            mappedTrackInfo.b(2);
            mappedTrackInfo.b(1);
        }
    }

    @Override
    public void onTimelineChanged(i0 timeline, Object manifest, int reason) {

    }
}
