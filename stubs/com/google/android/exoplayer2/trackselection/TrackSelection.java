// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
	default int length() { return 0; }

	default com.google.android.exoplayer2.Format getFormat(int index) { return null; }

	interface Factory {
	}
}
