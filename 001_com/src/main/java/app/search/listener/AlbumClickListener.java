/*
 * Click handler for the album entry in the song search results. Each tap logs one analytics event
 * and then opens a new album list screen on the content stack.
 */
package app.search.listener;

import android.view.View;

import com.sm1.EverySing.GNB02_Search.SearchResultSongAlbumList;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongAlbumLayout;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class AlbumClickListener implements View.OnClickListener {
    public final SearchResultSongAlbumLayout layout;

    public AlbumClickListener(SearchResultSongAlbumLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The event name and value are fixed strings, so every tap records the same pair whichever
        // view was clicked.
        AnalyticsEvents.logEventWithParam("search_result_song_section", "sing_album");
        ContentStack.openContent(new SearchResultSongAlbumList());
    }
}
