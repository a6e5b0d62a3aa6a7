/*
 * Click handler for the artist section of song search results; it logs which section was tapped
 * and opens the artist song list screen.
 */
package app.search.listener;

import android.view.View;

import com.sm1.EverySing.GNB02_Search.SearchResultSongArtistList;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongArtistLayout;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class SearchArtistClickListener implements View.OnClickListener {
    public final SearchResultSongArtistLayout layout;
    public SearchArtistClickListener(SearchResultSongArtistLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The event name is shared with the lyrics section, so the second value is what tells the
        // two taps apart.
        AnalyticsEvents.logEventWithParam("search_result_song_section", "sing_artist");
        ContentStack.openContent(new SearchResultSongArtistList());
    }
}
