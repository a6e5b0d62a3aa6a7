// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
	int STATE_IDLE = 1;
	int STATE_BUFFERING = 2;
	int STATE_READY = 3;
	int STATE_ENDED = 4;

	void addListener(EventListener listener);
	void removeListener(EventListener listener);
	void setPlayWhenReady(boolean playWhenReady);
	boolean getPlayWhenReady();
	void seekTo(int windowIndex, long positionMs);
	default void seekTo(long positionMs) { seekTo(getCurrentWindowIndex(), positionMs); }
	int getCurrentWindowIndex();
	long getCurrentPosition();
	/**
	 * An implementer that does not override these gets 0 and STATE_IDLE, unlike ExoPlayer, where
	 * each player reports its real buffered position and state.
	 */
	default long getBufferedPosition() { return 0; }
	long getDuration();
	default int getPlaybackState() { return STATE_IDLE; }
	Timeline getCurrentTimeline();

	interface EventListener {
		default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}
		default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
		default void onLoadingChanged(boolean isLoading) {}
		default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
		default void onRepeatModeChanged(int repeatMode) {}
		default void onPlayerError(ExoPlaybackException error) {}
		default void onPositionDiscontinuity(int reason) {}
		default void onSeekProcessed() {}
		default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
		default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
	}
}
