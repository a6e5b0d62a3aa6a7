// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;

public final class Format {
	public final Metadata metadata;

	public Format(Metadata metadata) { this.metadata = metadata; }
}
