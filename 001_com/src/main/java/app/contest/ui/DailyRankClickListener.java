/*
 * Click handler for one daily ranking row: when the posting is available it logs an analytics
 * event with the contest id, row position and posting id, then opens that posting.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;

public class DailyRankClickListener implements View.OnClickListener {
    public final SNUserPosting posting;
    public final SNContestUserPostingRank rank;
    public final int position;

    public DailyRankClickListener(ContestRankRowAdapter.DailyRankHolder holder, SNUserPosting posting, SNContestUserPostingRank rank, int position) {
        this.posting = posting;
        this.rank = rank;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks on unavailable postings do nothing: no event and no navigation.
        if(posting.isAvailable()){
            // Contest and posting ids are sent as decimal strings, and the position is the adapter
            // position captured when the listener was made.
            AnalyticsEvents.logContestItemEvent("contest_detail_dailyranking_item", java.lang.Long.toString(rank.mContestUUID), position, java.lang.Long.toString(posting.mUserPostingUUID.mUUID));
            PostingParent.openPosting(posting.mUserPostingUUID, posting.mSong.mSongUUID, posting.mUser.mUserUUID, true);
        }
    }
}
