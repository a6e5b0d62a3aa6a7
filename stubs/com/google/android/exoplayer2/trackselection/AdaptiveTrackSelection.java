// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection implements TrackSelection {
	public static final class Factory implements TrackSelection.Factory {
		public Factory(BandwidthMeter bandwidthMeter) {}
	}
}
