/*
 * A layout that plays a single media URL, remote or local, in an ExoPlayer PlayerView without
 * controls, and draws playback progress on a progress bar. The constructor builds one player and
 * registers a PlayerEventRelay, which refreshes progress on each player event and then forwards
 * the event to an optional outside listener. setUrl stores the URL and prepareMedia builds a fresh
 * ExtractorMediaSource over cacheSourceFactory. releasePlayer stops and rewinds the player but
 * keeps it for reuse. updateProgress reschedules itself through progressUpdater until the player
 * is idle or ended, and every instance reads through one static disk cache created lazily under a
 * class lock.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sm1.EverySing.R;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class PostingPreviewItemVideoView extends RelativeLayout implements PlaybackPreparer {

    /**
     * Built once in the constructor and reused across URLs; releasePlayer only stops and rewinds
     * it.
     */
    public SimpleExoPlayer player;
    /**
     * Null means prepareMedia does nothing; a value starting with "http" is parsed as a URI, and
     * any other value is treated as a file path.
     */
    public String mediaUrl = null;
    /**
     * Progress bar scale, where 1000 stands for the full duration: position 15000 ms of 60000 ms
     * gives 250.
     */
    public static final int PROGRESS_BAR_MAX = 1000;

    public PlayerView playerView;
    public ProgressBar progressBar;
    /**
     * Read anew on every relayed event, so it can be replaced or cleared at any time; the relay
     * does its own work before forwarding.
     */
    public Player.EventListener mListener;

    /**
     * One factory per view, but every factory it creates reads and writes the single static
     * sharedCache.
     */
    public DataSource.Factory cacheSourceFactory;

    public PostingPreviewItemVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.posting_preview_item_video_view, this, true);

        this.playerView = (PlayerView) findViewById(R.id.pv_posting_preview_item_video_player_view);

        this.progressBar = (ProgressBar) findViewById(R.id.iv_posting_preview_item_video_progressbar);
        this.progressBar.setMax(PROGRESS_BAR_MAX);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext(), 1);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        this.player = ExoPlayerFactory.newSimpleInstance(getContext(), renderersFactory, trackSelector, new DefaultLoadControl(), null);

        PlayerEventRelay eventRelay = new PlayerEventRelay();
        // Registered before any prepare, so the first state change already refreshes the progress
        // bar.
        player.addListener(eventRelay);
        player.setRepeatMode(0);
        // Video renderers scale to fit with cropping
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        this.playerView.setPlayer(this.player);
        // No on-screen controls; PlayerView calls back into preparePlayback through the preparer
        // set on the next line.
        this.playerView.setUseController(false);
        this.playerView.setPlaybackPreparer(this);

        // 300 MiB is the eviction limit and only takes effect for whichever factory first creates
        // sharedCache; 30 MiB is the largest single file the cache sink writes.
        this.cacheSourceFactory = new CacheDataSourceFactory(getContext(), 300 * 1024 * 1024, 30 * 1024 * 1024);
    }

    /** The disk cache shared by every player's data sources. */
    public static SimpleCache sharedCache = null;

    @Override
    public void preparePlayback() {
        // Rebuilds the source from mediaUrl without starting playback.
        prepareMedia(false);
    }

    public void setPlayerEventListener(Player.EventListener listener) {
        this.mListener = listener;
    }

    /**
     * When the URL changes, the old playback is rewound and stopped before the new source is
     * prepared. On the first call, or with the same URL, the player simply re-prepares. Passing
     * null after a URL stops playback and then prepares nothing.
     */
    public void setUrl(String url) {
        String prevMedia = this.mediaUrl;
        this.mediaUrl = url;
        if ((prevMedia != null) && ! prevMedia.equals(url)) {
            this.player.seekTo(0);
            this.player.stop(false);
            this.mediaSource = null;
        }
        prepareMedia(false);
    }

    public MediaSource mediaSource = null;

    /**
     * Always builds a new source, even when one already exists. The flag only sets playWhenReady,
     * so true starts playback once the player is ready. prepare is called with both reset flags
     * false, so the player keeps its current position.
     */
    public final void prepareMedia(boolean resetSource) {
        if (this.mediaUrl != null) {
            Uri mediaUri;
            // The "http" prefix also matches https; anything else, including other URI schemes,
            // goes through File.
            if (this.mediaUrl.startsWith("http")) {
                mediaUri = Uri.parse(this.mediaUrl);
            } else {
                File mediaFile = new File(this.mediaUrl);
                mediaUri = Uri.fromFile(mediaFile);
            }
            this.mediaSource = new ExtractorMediaSource(mediaUri, cacheSourceFactory, new DefaultExtractorsFactory(), null, null);
            this.player.setPlayWhenReady(resetSource);
            this.player.prepare(this.mediaSource, false, false);
        }
    }

    /**
     * Counts as playing only in Player.STATE_READY with playWhenReady set, so buffering or a
     * paused ready player returns false.
     */
    public boolean isPlaying() {
        return (this.player.getPlaybackState() == 3) && this.player.getPlayWhenReady();
    }

    /**
     * Pauses a spherical surface if one is in use, then rewinds and stops. The player object stays
     * valid, so a later prepareMedia can use it again.
     */
    public void releasePlayer() {
        PlayerView vv = this.playerView;
        if (vv != null) {
            View vv2 = vv.getVideoSurfaceView();
            if (vv2 instanceof SphericalSurfaceView) {
                ((SphericalSurfaceView)vv2).onPause();
            }
        }
        this.player.seekTo(0);
        this.player.stop(false);
        mediaSource = null;
    }

    /**
     * Progress is position × 1000 / duration: position 30000 ms of 120000 ms gives 250. An unknown
     * duration (C.TIME_UNSET) or a zero duration shows 0. Any pending update is removed first, so
     * only one is ever queued. While ready and playing, the delay tracks the next 1000 ms
     * boundary: position 12340 ms gives 50 − 340/20 = 33 ms. Position 12900 ms gives 50 − 45 = 5,
     * which is below 10, so it becomes 55 ms. In every other state the delay is 50 ms.
     */
    public void updateProgress() {
        if (this.player == null) {
            return;
        }
        long position = this.player.getCurrentPosition();
        long duration = this.player == null ? -9223372036854775807L : this.player.getDuration();
        this.progressBar.setProgress(duration == -9223372036854775807L || duration == 0 ? 0 : ((int)(position * PROGRESS_BAR_MAX / duration)));
        removeCallbacks(this.progressUpdater);
        int startState = this.player == null ? 1 : this.player.getPlaybackState();
        // Polling stops in Player.STATE_IDLE and Player.STATE_ENDED; the next relayed state change
        // starts it again.
        if (startState != 1 && startState != 4) {
            long delayMs = 50;
            if (this.player.getPlayWhenReady() && startState == 3) {
                delayMs = 50 - (position % 1000) / 20;
                if (delayMs < 10) {
                    delayMs += 50;
                }
            }
            postDelayed(this.progressUpdater, delayMs);
        }
    }

    /**
     * Self-rescheduling loop: each run calls updateProgress, which posts this runnable again while
     * needed.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Inner class, so it uses the outer view's prepareMedia, updateProgress and mListener.
     */
    public class PlayerEventRelay implements Player.EventListener {
        public PlayerEventRelay() {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Falling behind a live window re-prepares the same URL without autoplay; the error is
            // still forwarded afterwards.
            if (isBehindLiveWindow(error)) {
                prepareMedia(false);
            }
            Player.EventListener listener = mListener;
            if (listener != null) {
                listener.onPlayerError(error);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateProgress();
            Player.EventListener listener = mListener;
            if (listener != null) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateProgress();
            Player.EventListener listener = mListener;
            if (listener != null) {
                listener.onPositionDiscontinuity(reason);
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            updateProgress();
            Player.EventListener listener = mListener;
            if (listener != null) {
                listener.onTimelineChanged(timeline, manifest, reason);
            }
        }
    }


    /**
     * Only errors of type TYPE_SOURCE are examined, and for them the source exception is read. The
     * whole cause chain is searched for a BehindLiveWindowException, not just the top exception.
     */
    public static boolean isBehindLiveWindow(ExoPlaybackException error) {
        if (error.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Assertions.checkState(error.type == ExoPlaybackException.TYPE_SOURCE);
        Throwable cause = error.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }



    /**
     * Inner class, so the cache it builds is shared through the outer class's static field rather
     * than held per factory.
     */
    public class CacheDataSourceFactory implements DataSource.Factory {

        public final Context context;
        public final long maxCacheSize;
        public final long maxFileSize;
        public final DefaultDataSourceFactory upstreamFactory;

        public CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
            this.context = context;
            this.maxCacheSize = maxCacheSize;
            this.maxFileSize = maxFileSize;
            // The user agent sent upstream is built from the app_name string resource.
            String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            this.upstreamFactory =
                    new DefaultDataSourceFactory(
                            this.context,
                            bandwidthMeter,
                            new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
        }

        @Override
        public DataSource createDataSource() {
            // One cache instance is shared by all players
            SimpleCache cache;
            // The lock is on the class because sharedCache is static; without it, two views could
            // both see null and build two caches over the same "media" directory.
            synchronized (PostingPreviewItemVideoView.class) {
            if (sharedCache == null) {
                LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(this.maxCacheSize);
                sharedCache = new SimpleCache(new File(this.context.getCacheDir(), "media"), evictor);
            }
            cache = sharedCache;
            }
            // Reads are served from the cache through FileDataSource. Misses go to the
            // HTTP/default upstream and are written back through CacheDataSink, which is capped at
            // maxFileSize per file.
            return new CacheDataSource(
                    cache,
                    this.upstreamFactory.createDataSource(),
                    new FileDataSource(),
                    new CacheDataSink(cache, this.maxFileSize), 3, null
            );
        }
    }


}
