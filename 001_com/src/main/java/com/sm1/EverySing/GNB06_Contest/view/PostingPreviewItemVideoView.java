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

import d.h.b.b.b0;
import d.h.b.b.c0;
import d.h.b.b.e0;
import d.h.b.b.g_2;
import d.h.b.b.h0;
import d.h.b.b.i0;
import d.h.b.b.i_2;
import d.h.b.b.j_2;
import d.h.b.b.l_2;
import d.h.b.b.q0.m_2;
import d.h.b.b.q0.t_2;
import d.h.b.b.s0.a;
import d.h.b.b.u0.f0.d_2;
import d.h.b.b.u0.f0.n_2;
import d.h.b.b.u0.k_2;
import d.h.b.b.u0.p_2;
import d.h.b.b.u0.r_2;
import d.h.b.b.v0.e_2;
import d.h.b.b.v0.f0;
import d.h.b.b.z;

import java.io.File;
import java.io.IOException;

/**
 * Video cell for a posting preview. The constructor builds its own player and sets this view as
 * the PlayerView's playback preparer, so each instance owns one player that setUrl and
 * releasePlayer reuse.
 */
public class PostingPreviewItemVideoView extends RelativeLayout implements z {

    public h0 player;
    public String mediaUrl = null;
    public static final int PROGRESS_BAR_MAX = 1000;

    public PlayerView playerView;
    public ProgressBar progressBar;
    public b0.a mListener;

    public k_2.a cacheSourceFactory;

    public PostingPreviewItemVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.posting_preview_item_video_view, this, true);

        this.playerView = (PlayerView) findViewById(R.id.pv_posting_preview_item_video_player_view);

        this.progressBar = (ProgressBar) findViewById(R.id.iv_posting_preview_item_video_progressbar);
        // Progress is kept in thousandths of the duration, so a maximum of 1000 lets
        // updateProgress store position * 1000 / duration directly.
        this.progressBar.setMax(PROGRESS_BAR_MAX);

        i_2 renderersFactory = new i_2(getContext(), 1);
        p_2 bandwidthMeter = new p_2();
        a.a_2 videoTrackSelectionFactory = new a.a_2(bandwidthMeter);
        d.h.b.b.s0.c trackSelector = new d.h.b.b.s0.c(videoTrackSelectionFactory);
        this.player = l_2.a(getContext(), renderersFactory, trackSelector, new g_2(), null);

        PlayerEventRelay eventRelay = new PlayerEventRelay();
        player.N();
        player.c_3.h.add(eventRelay);
        player.N();
        player.c_3.N0(0);
        player.N();
        // Send a message to every renderer of track type 2
        for (e0 renderer : player.b) {
            if (renderer.u() == 2) {
                c0 message = player.c_3.C(renderer);
                message.d(4);
                message.c(2);
                message.b();
            }
        }
        this.playerView.setPlayer(this.player);
        this.playerView.setUseController(false);
        this.playerView.setPlaybackPreparer(this);

        // The sizes are 300 * 1024 * 1024 = 314,572,800 bytes for the whole cache and 30 * 1024 *
        // 1024 = 31,457,280 bytes for maxFileSize.
        this.cacheSourceFactory = new CacheDataSourceFactory(getContext(), 300 * 1024 * 1024, 30 * 1024 * 1024);
    }

    public void setPlayerEventListener(b0.a listener) {
        this.mListener = listener;
    }

    public void setUrl(String url) {
        String prevMedia = this.mediaUrl;
        this.mediaUrl = url;
        // The player is stopped and the old source dropped only when a different URL replaces a
        // non-null one. The first call, or the same URL again, goes straight to prepareMedia.
        if ((prevMedia != null) && ! prevMedia.equals(url)) {
            this.player.B(0);
            this.player.L(false);
            this.mediaSource = null;
        }
        prepareMedia(false);
    }

    public d.h.b.b.q0.v mediaSource = null;

    public final void prepareMedia(boolean resetSource) {
        // With no URL nothing is prepared, and the player keeps whatever state it had.
        if (this.mediaUrl != null) {
            Uri mediaUri;
            // Any value starting with "http", including https, is parsed as a URI. Everything else
            // is treated as a local file path.
            if (this.mediaUrl.startsWith("http")) {
                mediaUri = Uri.parse(this.mediaUrl);
            } else {
                File mediaFile = new File(this.mediaUrl);
                mediaUri = Uri.fromFile(mediaFile);
            }
            this.mediaSource = new t_2(mediaUri, cacheSourceFactory, new d.h.b.b.n0.e_2(), null, null);
            this.player.l(resetSource);
            this.player.D(this.mediaSource, false, false);
        }
    }

    public boolean isPlaying() {
        return (this.player.I() == 3) && this.player.e();
    }

    public void releasePlayer() {
        PlayerView vv = this.playerView;
        if (vv != null) {
            View vv2 = vv.c;
            if (vv2 instanceof d.h.b.b.t0.o.g_2) {
                ((d.h.b.b.t0.o.g_2)vv2).onPause();
            }
        }
        this.player.B(0);
        this.player.L(false);
        mediaSource = null;
    }

    public void updateProgress() {
        if (this.player == null) {
            return;
        }
        long position = this.player.x();
        // -9223372036854775807L is the unknown-duration marker. It and a zero duration both give
        // progress 0 instead of a division. Example: position 30000 of duration 120000 gives 250
        // of 1000.
        long duration = this.player == null ? -9223372036854775807L : this.player.getDuration();
        this.progressBar.setProgress(duration == -9223372036854775807L || duration == 0 ? 0 : ((int)(position * PROGRESS_BAR_MAX / duration)));
        // Any pending updater is removed first, so only one is ever queued no matter how many
        // events call this.
        removeCallbacks(this.progressUpdater);
        int startState = this.player == null ? 1 : this.player.I();
        // In states 1 and 4 nothing is rescheduled, which ends the polling loop until a player
        // event calls this again.
        if (startState != 1 && startState != 4) {
            long delayMs = 50;
            if (this.player.e() && startState == 3) {
                // Example: position 1230 gives 1230 % 1000 / 20 = 11, so the delay is 39. Position
                // 1900 gives 5, which is below 10 and becomes 55. The delay therefore stays
                // between 10 and 59.
                delayMs = 50 - (position % 1000) / 20;
                if (delayMs < 10) {
                    delayMs += 50;
                }
            }
            postDelayed(this.progressUpdater, delayMs);
        }
    }

    /**
     * Re-enters updateProgress, which re-posts this same runnable while the player is in a state
     * other than 1 or 4.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Runs its own handling first, then forwards to mListener. The listener is read once into a
     * local, because setPlayerEventListener can replace it or set it to null at any time.
     */
    public class PlayerEventRelay implements b0.a {
        public PlayerEventRelay() {
        }

        @Override
        public void onPlayerError(j_2 error) {
            // This error re-prepares the current URL without a reset. The error is still forwarded
            // afterwards.
            if (isBehindLiveWindow(error)) {
                prepareMedia(false);
            }
            b0.a listener = mListener;
            if (listener != null) {
                listener.onPlayerError(error);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateProgress();
            b0.a listener = mListener;
            if (listener != null) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateProgress();
            b0.a listener = mListener;
            if (listener != null) {
                listener.onPositionDiscontinuity(reason);
            }
        }

        @Override
        public void onTimelineChanged(i0 timeline, Object manifest, int reason) {
            updateProgress();
            b0.a listener = mListener;
            if (listener != null) {
                listener.onTimelineChanged(timeline, manifest, reason);
            }
        }
    }


    /**
     * Only errors whose a is 0 are examined, and for them b is cast to IOException. The whole
     * cause chain is searched for an m_2, not just the top exception.
     */
    public static boolean isBehindLiveWindow(j_2 error) {
        if (error.a != 0) {
            return false;
        }
        e_2.o(error.a == 0);
        Throwable cause = (Throwable)((IOException)error.b);
        while (cause != null) {
            if (cause instanceof m_2) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }



    /**
     * Data source factory that reads through one disk cache held in a static field and fetches
     * misses from an upstream built with the app-name user agent.
     */
    public class CacheDataSourceFactory implements k_2.a {

        public final Context context;
        public final long maxCacheSize;
        public final long maxFileSize;
        public final r_2 upstreamFactory;

        public CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
            this.context = context;
            this.maxCacheSize = maxCacheSize;
            this.maxFileSize = maxFileSize;
            String userAgent = f0.J(context, context.getString(R.string.app_name));
            p_2 bandwidthMeter = new p_2();
            this.upstreamFactory =
                    new r_2(
                            this.context,
                            bandwidthMeter,
                            new d.h.b.b.u0.t_2(userAgent, bandwidthMeter));
        }

        @Override
        public k_2 a() {
            // One cache instance is shared by all players
            if (d.h.c.a.e.m_2.a_5 == null) {
                // Only the first factory to get here creates the cache, so its maxCacheSize is the
                // one used. Later factories reuse that cache whatever sizes they were given.
                n_2 evictor = new n_2(this.maxCacheSize);
                d.h.c.a.e.m_2.a_5 = new d.h.b.b.u0.f0.p_2(new File(this.context.getCacheDir(), "media"), evictor);
            }
            d.h.b.b.u0.f0.p_2 cache = d.h.c.a.e.m_2.a_5;
            return new d_2(
                    cache,
                    this.upstreamFactory.b(),
                    new d.h.b.b.u0.v(),
                    new d.h.b.b.u0.f0.c(cache, this.maxFileSize), 3, null
            );
        }
    }


}
