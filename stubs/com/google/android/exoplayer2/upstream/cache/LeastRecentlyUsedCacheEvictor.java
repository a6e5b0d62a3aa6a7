// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
	private final long maxBytes;

	public LeastRecentlyUsedCacheEvictor(long maxBytes) { this.maxBytes = maxBytes; }
}
