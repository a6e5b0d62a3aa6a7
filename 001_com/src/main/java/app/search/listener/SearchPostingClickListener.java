/*
 * Opens a posting from a search result when it is available, first logging the tap with its
 * 1-based list position. Taps on unavailable postings are ignored.
 */
package app.search.listener;

import android.view.View;

import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongPostingPartLayout;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class SearchPostingClickListener implements View.OnClickListener {
    public final SearchResultSongPostingPartLayout postingPartLayout;
    public final SNUserPosting posting;
    public final int position;

    public SearchPostingClickListener(SearchResultSongPostingPartLayout postingPartLayout,
                               SNUserPosting posting,
                               int position) {
        this.postingPartLayout = postingPartLayout;
        this.posting = posting;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (posting.isAvailable()) {
            // position + 1 turns the 0-based index into a rank, so the first item is logged as "1"
            // alongside "sing_song_duet".
            AnalyticsEvents.logEventWithTwoParams("search_result_song_section_item", "sing_song_duet", String.valueOf(position + 1));
            // The posting's own UUID, its song's UUID and its user's UUID are all read here, so
            // mSong and mUser must be set on any available posting.
            PostingParent.openPosting(posting.mUserPostingUUID, posting.mSong.mSongUUID, posting.mUser.mUserUUID, true);
        }
    }
}
