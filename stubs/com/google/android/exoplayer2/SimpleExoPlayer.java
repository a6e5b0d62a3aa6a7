// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player {
	private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
	private boolean playWhenReady;

	public void addListener(Player.EventListener listener) { listeners.add(listener); }
	public void removeListener(Player.EventListener listener) { listeners.remove(listener); }
	public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }
	public boolean getPlayWhenReady() { return playWhenReady; }
	public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {}
	public void seekTo(int windowIndex, long positionMs) {}
	public int getCurrentWindowIndex() { return 0; }
	public long getCurrentPosition() { return 0; }
	public long getDuration() { return C.TIME_UNSET; }
	public Timeline getCurrentTimeline() { return Timeline.EMPTY; }
	public void release() { listeners.clear(); }
	public void stop(boolean reset) {}
	public void setRepeatMode(int repeatMode) {}
	public void setVideoScalingMode(int videoScalingMode) {}

	public final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
	public void setTextOutput(TextOutput output) {}
	public void setVideoSurface(Surface surface) {}
	public void setVideoTextureView(TextureView textureView) {}
	public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {}
	public TrackSelectionArray getCurrentTrackSelections() { return new TrackSelectionArray(); }
	public int getRendererType(int index) { return C.TRACK_TYPE_UNKNOWN; }
}
