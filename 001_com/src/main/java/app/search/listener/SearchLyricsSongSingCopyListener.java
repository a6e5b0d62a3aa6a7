/*
 * Sing button for a song row in lyrics search results; it opens the sing options for this song.
 */
package app.search.listener;

import android.view.View;

import com.sm1.EverySing.GNB02_Search.view.SearchResultSongLyricsLayout;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.cyrerio.everysing.server.structure.SNSong;

public class SearchLyricsSongSingCopyListener implements View.OnClickListener {
    public final SearchResultSongLyricsLayout layout;
    public final SNSong song;
    public SearchLyricsSongSingCopyListener(SearchResultSongLyricsLayout layout, SNSong song) {
        this.layout = layout;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        // The layout's loading view is read when the click happens; the third argument is passed
        // as null.
        Manager_Singing.openSingOption(layout.contentLoading, song, null);
    }
}
