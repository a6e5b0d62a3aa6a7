/*
 * Row renderer that reports the inherited lineSpacing as its spacing and the lyrics duration as
 * its start index.
 */
package app.lyrics.render;

import app.core.audio.PlayerController;

public class BasicLyricsRenderer extends LyricsRowRenderer {

    public BasicLyricsRenderer(LyricsViewBase view, PlayerController playerController) {
        super(view, playerController);
    }

    @Override
    public float getLineSpacing() {
        return lineSpacing;
    }

    @Override
    public long getStartIndex() {
        return lyrics.getDuration();
    }

}
