// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: a media file by its URI, which SimpleExoPlayer plays with the platform's MediaPlayer.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {
	public interface EventListener {
	}
	public final Uri uri;
	public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) { this.uri = uri; }
}
