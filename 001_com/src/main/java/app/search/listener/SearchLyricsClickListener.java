/*
 * Click handler for the lyrics section of song search results; it logs which section was tapped
 * and opens the lyrics song list screen.
 */
package app.search.listener;

import android.view.View;

import com.sm1.EverySing.GNB02_Search.SearchResultSongLyricsList;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongLyricsLayout;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class SearchLyricsClickListener implements View.OnClickListener {
    public final SearchResultSongLyricsLayout layout;
    public SearchLyricsClickListener(SearchResultSongLyricsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The event name is shared with the artist section; "sing_lyric" is the value that tells
        // them apart.
        AnalyticsEvents.logEventWithParam("search_result_song_section", "sing_lyric");
        ContentStack.openContent(new SearchResultSongLyricsList());
    }
}
