// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: plays a file source (ExtractorMediaSource) with the platform's MediaPlayer and tells the listeners its states; other sources do not play.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player {
	private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
	private boolean playWhenReady;
	private MediaPlayer media;
	private int state = STATE_IDLE;

	public void addListener(Player.EventListener listener) { listeners.add(listener); }
	public void removeListener(Player.EventListener listener) { listeners.remove(listener); }
	public void setPlayWhenReady(boolean playWhenReady) {
		if (this.playWhenReady == playWhenReady) return;
		this.playWhenReady = playWhenReady;
		if (media != null && state == STATE_READY) { if (playWhenReady) media.start(); else media.pause(); }
		setState(state);
	}
	public boolean getPlayWhenReady() { return playWhenReady; }
	public int getPlaybackState() { return state; }
	public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
		if (!(mediaSource instanceof ExtractorMediaSource)) return;
		if (media != null) media.release();
		media = new MediaPlayer();
		media.setOnPreparedListener(mp -> { setState(STATE_READY); if (playWhenReady) mp.start(); });
		media.setOnCompletionListener(mp -> setState(STATE_ENDED));
		media.setOnErrorListener((mp, what, extra) -> { error(new ExoPlaybackException("media error " + what)); return true; });
		try {
			media.setDataSource(((ExtractorMediaSource) mediaSource).uri.toString());
			setState(STATE_BUFFERING);
			media.prepareAsync();
		} catch (Exception e) { error(new ExoPlaybackException(String.valueOf(e))); }
	}
	private void setState(int state) { this.state = state; for (Player.EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state); }
	private void error(ExoPlaybackException e) { state = STATE_IDLE; for (Player.EventListener l : listeners) l.onPlayerError(e); }
	/**
	 * A seek made before the media is ready is dropped, where ExoPlayer keeps it; onSeekProcessed
	 * is never sent.
	 */
	public void seekTo(int windowIndex, long positionMs) { if (media != null && state >= STATE_READY) media.seekTo((int) positionMs); }
	public int getCurrentWindowIndex() { return 0; }
	public long getCurrentPosition() { return media != null && state >= STATE_READY ? media.getCurrentPosition() : 0; }
	public long getDuration() { return media != null && state >= STATE_READY ? media.getDuration() : C.TIME_UNSET; }
	public Timeline getCurrentTimeline() { return Timeline.EMPTY; }
	public void release() { if (media != null) media.release(); media = null; state = STATE_IDLE; listeners.clear(); }
	/**
	 * Listeners are not told of the idle state in this stub, unlike ExoPlayer, which reports it.
	 */
	public void stop(boolean reset) { if (media != null && state >= STATE_READY) media.stop(); state = STATE_IDLE; }
	/**
	 * Ignored: the media never loops, whatever the mode.
	 */
	public void setRepeatMode(int repeatMode) {}
	public void setVideoScalingMode(int videoScalingMode) {}

	public final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
	public void setTextOutput(TextOutput output) {}
	/**
	 * The surface, texture view and holder are all ignored, so no video frames are drawn, unlike
	 * ExoPlayer.
	 */
	public void setVideoSurface(Surface surface) {}
	public void setVideoTextureView(TextureView textureView) {}
	public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {}
	public TrackSelectionArray getCurrentTrackSelections() { return new TrackSelectionArray(); }
	public int getRendererType(int index) { return C.TRACK_TYPE_UNKNOWN; }
}
