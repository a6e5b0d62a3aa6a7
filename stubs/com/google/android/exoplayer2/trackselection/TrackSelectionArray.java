// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
	public final int length = 0;

	public TrackSelection get(int index) { return null; }
}
