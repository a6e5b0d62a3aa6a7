// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.video;

public interface VideoListener {
	default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
	default void onSurfaceSizeChanged(int width, int height) {}
	default void onRenderedFirstFrame() {}
}
