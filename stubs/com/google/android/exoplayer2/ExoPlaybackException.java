// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2;

import java.io.IOException;

public class ExoPlaybackException extends Exception {
	public static final int TYPE_SOURCE = 0;
	public static final int TYPE_RENDERER = 1;
	public final int type;

	public ExoPlaybackException(String message) { super(message); this.type = TYPE_SOURCE; }

	public IOException getSourceException() { return (IOException) getCause(); }
	public Exception getRendererException() { return (Exception) getCause(); }
}
