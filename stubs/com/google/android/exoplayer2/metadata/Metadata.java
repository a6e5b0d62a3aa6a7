// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
	public interface Entry {
	}

	private final Entry[] entries;

	public Metadata(Entry... entries) { this.entries = entries == null ? new Entry[0] : entries; }

	public int length() { return entries.length; }

	public Entry get(int index) { return entries[index]; }
}
