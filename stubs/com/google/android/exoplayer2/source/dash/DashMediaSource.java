// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource implements MediaSource {
	public DashMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory, DefaultDashChunkSource.Factory chunkSourceFactory, Handler eventHandler, MediaSourceEventListener eventListener) {}
}
