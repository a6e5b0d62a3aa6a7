// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2;

public final class C {
	public static final long TIME_UNSET = Long.MIN_VALUE + 1;
	public static final int TRACK_TYPE_UNKNOWN = -1;
	public static final int TRACK_TYPE_VIDEO = 2;
	public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;
}
