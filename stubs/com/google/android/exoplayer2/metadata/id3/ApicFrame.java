// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.metadata.id3;

import com.google.android.exoplayer2.metadata.Metadata;

public final class ApicFrame implements Metadata.Entry {
	public final byte[] pictureData;

	public ApicFrame(byte[] pictureData) { this.pictureData = pictureData; }
}
