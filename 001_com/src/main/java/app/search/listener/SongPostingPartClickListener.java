/*
 * Opens the full posting list for a song-search section and logs the tap as "sing_song_duet". It
 * passes the section's result count, its posting type and the SearchDataHolder for its content
 * loader.
 */
package app.search.listener;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB02_Search.SearchResultPostingList;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongPostingPartLayout;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import app.search.data.SearchDataHolder;

public class SongPostingPartClickListener implements View.OnClickListener {
    public final SearchResultSongPostingPartLayout postingPartLayout;

    public SongPostingPartClickListener(SearchResultSongPostingPartLayout postingPartLayout) {
        this.postingPartLayout = postingPartLayout;
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing while the layout's postingType is null, so neither the log nor the list
        // happens.
        if (postingPartLayout.postingType != null) {
            AnalyticsEvents.logEventWithParam("search_result_song_section", "sing_song_duet");
            ContentStack.openContent(new SearchResultPostingList(LSA2.Search.Search_Result26.get(), postingPartLayout.resultCount, postingPartLayout.postingType, SearchDataHolder.getInstance(postingPartLayout.contentLoading)));
        }
    }
}
