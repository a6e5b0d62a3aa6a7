/*
 * Wraps one ExoPlayer instance for a single media URI and binds it to an EverySingPlayerView.
 * preparePlayback builds the player, track selector and event logger when none exist, picks a
 * media source by file extension and prepares it, resuming from startWindow/startPosition when
 * those were saved. release saves the current window and position through updateStartPosition, and
 * a playback error either saves them or clears them, so the next preparePlayback knows where to
 * resume. The manager also listens to its own player to add up elapsedPlayTime and to resize the
 * view once the video size is known.
 */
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

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;

public class VideoPlayerManager implements Player.EventListener {

    // Activity extras
    public static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";
    public static final String ACTION_VIEW_LIST =
            "com.google.android.exoplayer.demo.action.VIEW_LIST";
    public static final String URI_LIST_EXTRA = "uri_list";
    public static final String EXTENSION_LIST_EXTRA = "extension_list";
    public static final String EXTENSION_EXTRA = "extension";

    public static final String DRM_LICENSE_URL = "drm_license_url";
    public static final String PREFER_EXTENSION_DECODERS = "prefer_extension_decoders";
    public static final String DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties";
    public static final String DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid";

    /**
     * Shared by every instance: data sources built with the meter report their transfers to it,
     * and the adaptive track selection created in preparePlayback reads its estimate.
     */
    public static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Assigned in the static block and installed as the process-wide cookie handler by the
     * constructor.
     */
    public static final CookieManager COOKIE_MANAGER;

    public Context context = null;

    public SimpleExoPlayer player;
    public EverySingPlayerView playerView;
    public EventLogger eventLogger;
    public DataSource.Factory mediaSourceFactory;
    public DefaultTrackSelector trackSelector;

    public Handler mainHandler;
    public String userAgent;

    /**
     * Optional extra listener; it is only added when preparePlayback creates a player, so it must
     * be set before that call to receive events.
     */
    public Player.EventListener playerListener = null;

    public Uri mediaUri;
    public String fileExtension;

    /**
     * Resume state: release copies playWhenReady into startAutoPlay and updateStartPosition fills
     * the window and position; preparePlayback reads all three when it builds and prepares the
     * player.
     */
    public boolean startAutoPlay;
    public int startWindow;
    public long startPosition;

    /**
     * Play time as a span of media position, added up by onPlayerStateChanged; lastElapsedTime is
     * the position where the current stretch began. Both are reset to 0 on each prepare.
     */
    public long elapsedPlayTime = 0;
    public long lastElapsedTime = 0;

    /**
     * Defaults used until the first video size callback replaces both with sizes taken from the
     * view.
     */
    public FrameLayout.LayoutParams portraitLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public FrameLayout.LayoutParams landscapeLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Resizes the view once the video size is known: portrait mode gets the exact video size and
     * landscape gets full width with the display width as height, and fullscreen is turned off for
     * taller-than-wide video, e.g. 720x1280 disables it while 1280x720 enables it.
     */
    public VideoListener videoSizeListener = new VideoListener() {

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float widthHeightRatio) {

            if (playerView != null) {

                // The callback arguments are ignored; the size comes from the view and is
                // truncated to int.
                int videoWidth = (int) playerView.getVideoWidth();
                int videoHeight = (int) playerView.getVideoHeight();

                portraitLayoutParams =
                        new FrameLayout.LayoutParams(videoWidth, videoHeight);

                landscapeLayoutParams =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool_App.getDisplayWidth());

                playerView.setLayoutParams(portraitLayoutParams);
                playerView.requestLayout();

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
            VideoListener.super.onSurfaceSizeChanged(width, height);
        }
    };

    /**
     * Starts with no saved position (window -1 plus the same marker getCurrentPosition returns
     * without a player) and builds the metered factory used for media and chunk loads. The
     * no-argument Handler binds to the calling thread's Looper, so construction must happen on a
     * thread that has one.
     */
    public VideoPlayerManager(Context context) {
        this.context = context;

        userAgent = Util.getUserAgent(context, "ExoPlayerDemo");
        startAutoPlay = true;
        // No start window or position yet.
        startWindow = -1;
        startPosition = -9223372036854775807L;
        mediaSourceFactory = buildDataSourceFactory(true);
        mainHandler = new Handler();

        // Replaces the JVM default only when a different handler is installed, so every instance
        // shares the one static cookie manager.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != COOKIE_MANAGER) {
            CookieHandler.setDefault(COOKIE_MANAGER);
        }
    }

    static {
        COOKIE_MANAGER = new CookieManager();
        // Cookies are accepted only when their domain matches the server that set them.
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    // Internal methods

    public final DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // Passing false leaves the manifest loads in preparePlayback out of the bandwidth
        // estimate; the same meter, or null, is handed to both the default and the HTTP factory.
        DefaultBandwidthMeter bandwidthMeter = useBandwidthMeter ? BANDWIDTH_METER : null;
        return new DefaultDataSourceFactory(context, bandwidthMeter, new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    /**
     * Without a player, e.g. after release, the no-position marker is returned instead of a
     * position.
     */
    public long getCurrentPosition() {
        if (player == null) {
            return -9223372036854775807L;
        }

        return player.getCurrentPosition();
    }

    /**
     * The autoplay flag and position are captured before release because updateStartPosition reads
     * from the live player; nulling player makes the next preparePlayback build a fresh one and
     * resume from that snapshot.
     */
    public void release() {

        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            updateStartPosition();

            player.release();

            player = null;
            trackSelector = null;
            eventLogger = null;
        }

    }

    /**
     * Only passing null unbinds the player from the old view; switching to another view leaves the
     * old one bound. The new view gets the size listener and the current player, which is still
     * null before the first preparePlayback.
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
     * Can be called repeatedly: the player is built only when absent, and a media source is built
     * and prepared only while needsPrepare is set, which player creation and onPlayerError set and
     * a completed prepare clears. The URI is stored so error recovery can prepare it again.
     */
    public void preparePlayback(Uri mediaUri) {

        this.mediaUri = mediaUri;
        this.fileExtension = "mp4";

        if (player == null) {
            AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);

            trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);

            DefaultRenderersFactory defaultRenderersFactory =
                    new DefaultRenderersFactory(context, 0);

            player = ExoPlayerFactory.newSimpleInstance(context, defaultRenderersFactory, trackSelector, new DefaultLoadControl(), null);
            player.addListener(this);

            if (playerListener != null) {
                player.addListener(playerListener);
            }

            eventLogger = new EventLogger(trackSelector);
            player.addListener(eventLogger);

            if (playerView != null) {
                playerView.setOnVideoListener(videoSizeListener);
                playerView.setPlayer(player);
            }
            // Restores the autoplay flag saved by release; it is true on first creation.
            player.setPlayWhenReady(startAutoPlay);
            needsPrepare = true;
        }

        if (needsPrepare) {
            Uri uri = this.mediaUri;
            String extension = this.fileExtension;

            int type;
            // A non-empty extension is checked as "." plus the extension, lowercased; only an
            // empty one falls back to the URI's last path segment. With fileExtension set to mp4
            // just above, the string is ".mp4", which matches none of the manifest patterns and
            // selects type 3.
            String extension2 = Util.toLowerInvariant(!TextUtils.isEmpty(extension) ? "." + extension : uri.getLastPathSegment());
            if (extension2.endsWith(".mpd")) {
                type = 0;
            } else if (extension2.endsWith(".m3u8")) {
                type = 2;
            } else if (extension2.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
                type = 1;
            } else {
                type = 3;
            }

            MediaSource mediaSource;
            switch (type) {
                case 1: // .ism / .isml manifest
                    // Manifest requests go through an unmetered factory while media chunks use the
                    // metered mediaSourceFactory.
                    mediaSource = new SsMediaSource(uri, buildDataSourceFactory(false),
                            new DefaultSsChunkSource.Factory(mediaSourceFactory), mainHandler, eventLogger);
                    break;
                case 0: // .mpd
                    mediaSource = new DashMediaSource(uri, buildDataSourceFactory(false),
                            new DefaultDashChunkSource.Factory(mediaSourceFactory), mainHandler, eventLogger);
                    break;
                case 2: // .m3u8
                    mediaSource = new HlsMediaSource(uri, mediaSourceFactory, mainHandler, eventLogger);
                    break;
                case 3: // any other file
                    mediaSource = new ExtractorMediaSource(uri, mediaSourceFactory, new DefaultExtractorsFactory(),
                            mainHandler, eventLogger);
                    break;
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }

            // With a saved window the player seeks there first and prepare keeps that position;
            // otherwise prepare resets to the default position, e.g. window 0 with position 42000
            // resumes 42 seconds in.
            boolean haveStartPosition = startWindow != -1;
            if (haveStartPosition) {
                player.seekTo(startWindow, startPosition);
            }
            player.prepare(mediaSource, !haveStartPosition, false);
            needsPrepare = false;

            lastElapsedTime = 0;
            elapsedPlayTime = 0;
        }
    }

    /**
     * Needs a non-null player. The position is kept only when the timeline is non-empty and the
     * current window is seekable; otherwise the marker stays and resume starts at that window's
     * default position. Negative positions are clamped to 0.
     */
    public final void updateStartPosition() {
        startWindow = player.getCurrentWindowIndex();
        startPosition = -9223372036854775807L;
        Timeline timeline = player.getCurrentTimeline();
        if (!timeline.isEmpty() && timeline.getWindow(player.getCurrentWindowIndex(), new Timeline.Window()).isSeekable) {
            startPosition = Math.max(0L, player.getCurrentPosition());
        }
    }

    /**
     * Set when a new player is created and on every playback error, cleared after prepare; while
     * it is true, position discontinuities keep the saved position current.
     */
    public boolean needsPrepare;


    // Player event callbacks

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Do nothing.
    }

    /**
     * Cases 3 and 4 add the distance from lastElapsedTime only when playWhenReady is false, while
     * cases 2 and 1 only move the start mark. Example: mark 1000 and a pause at 5000 in case 3 add
     * 4000 and move the mark to 5000; a change in case 3 with playWhenReady true adds nothing.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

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
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        boolean isBehindLiveWindow = false;

        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            Assertions.checkState(e.type == ExoPlaybackException.TYPE_RENDERER);
            Exception cause = e.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                MediaCodecRenderer.DecoderInitializationException rendererException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                if (rendererException.decoderName == null) {
                    boolean hasKnownCause = rendererException.getCause()
                            instanceof MediaCodecUtil.DecoderQueryException;
                }
            }
        }

        // Makes the next preparePlayback build a new source for mediaUri on the existing player.
        needsPrepare = true;

        if (e.type == ExoPlaybackException.TYPE_SOURCE) {
            Assertions.checkState(e.type == ExoPlaybackException.TYPE_SOURCE);
            // Searches the whole cause chain, since the behind-live-window exception may be wrapped.
            for (Throwable t = e.getSourceException(); t != null; t = t.getCause()) {
                if (t instanceof BehindLiveWindowException) {
                    isBehindLiveWindow = true;
                    break;
                }
            }
        }

        // When it is found, playback restarts immediately from the default position; otherwise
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
        if (needsPrepare) {
            // Keep the resume position current while a prepare is pending.
            updateStartPosition();
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            mappedTrackInfo.getTypeSupport(2);
            mappedTrackInfo.getTypeSupport(1);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }
}
