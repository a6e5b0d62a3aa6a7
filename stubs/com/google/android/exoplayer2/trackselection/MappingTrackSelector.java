// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.trackselection;

public abstract class MappingTrackSelector extends TrackSelector {
	public static final class MappedTrackInfo {
		public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
		public int getTypeSupport(int trackType) { return RENDERER_SUPPORT_NO_TRACKS; }
	}
	public final MappedTrackInfo getCurrentMappedTrackInfo() { return null; }
}
