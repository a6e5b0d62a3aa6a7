/*
 * Gives LyricsRowRenderer a fixed start index, set at construction, which its line window passes
 * to getLineIndexAt.
 */
package app.lyrics.render;

import app.core.audio.PlayerController;

public class IndexedLyricsRenderer extends LyricsRowRenderer
{
	public int startIndex = 0;
	
	public IndexedLyricsRenderer(LyricsViewBase view, PlayerController lyrics, int startIndex) {
		super(view, lyrics);
		
		this.startIndex = startIndex;
	}

	@Override
	public long getStartIndex() {
		return this.startIndex;
	}
}
