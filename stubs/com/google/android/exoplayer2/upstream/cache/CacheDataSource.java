// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSource implements DataSource {
	public interface EventListener {
	}

	public CacheDataSource(Cache cache, DataSource upstream, DataSource cacheReadDataSource, DataSink cacheWriteDataSink, int flags, EventListener eventListener) {}
}
