/*
 * Logs a tap on the song-title section as "sing_song" and opens SearchResultSongTitleList. Unlike
 * the posting-part listener, it has no precondition.
 */
package app.search.listener;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.sm1.EverySing.GNB02_Search.SearchResultSongTitleList;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongTitleLayout;

public class SongTitleClickListener implements View.OnClickListener {
    public final SearchResultSongTitleLayout titleLayout;

    public SongTitleClickListener(SearchResultSongTitleLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("search_result_song_section", "sing_song");
        // The list is opened with no arguments, so it takes no data from the title layout here.
        ContentStack.openContent(new SearchResultSongTitleList());
    }
}
