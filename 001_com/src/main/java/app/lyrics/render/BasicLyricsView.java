package app.lyrics.render;

import app.core.audio.PlayerController;

public class BasicLyricsView extends LyricsRowRenderer {

    public BasicLyricsView(LyricsViewBase view, PlayerController playerController) {
        super(view, playerController);
    }

    @Override
    public float getLineSpacing() {
        return lineSpacing;
    }

    /**
     * The start index is the lyrics duration from getDuration, not zero.
     */
    @Override
    public long getStartIndex() {
        return lyrics.getDuration();
    }

}
