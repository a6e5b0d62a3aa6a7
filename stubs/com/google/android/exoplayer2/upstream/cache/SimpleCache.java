// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache implements Cache {
	private final File cacheDir;

	public SimpleCache(File cacheDir, CacheEvictor evictor) { this.cacheDir = cacheDir; }
}
