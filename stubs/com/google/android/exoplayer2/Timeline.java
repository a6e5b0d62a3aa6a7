// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2;

public abstract class Timeline {
	public static final Timeline EMPTY = new Timeline() {};

	public static final class Window {
		public boolean isSeekable;
		public boolean isDynamic;
	}

	public boolean isEmpty() { return true; }

	public final Window getWindow(int windowIndex, Window window) { return window; }

	public int getWindowCount() { return 0; }

	public Window getWindow(int windowIndex, Window window, boolean setIds, long defaultPositionProjectionUs) { return window; }
}
