/*
 * Click handler for one rising-star row: for an available posting it logs an analytics event with
 * the contest id, row position and posting id, then opens the posting.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.cyrerio.everysing.server.structure.SNSuddenRank;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;

public class RisingStarClickListener implements View.OnClickListener {

    public final SNUserPosting posting;
    public final SNSuddenRank rank;
    public final int position;

    public RisingStarClickListener(ContestRankRowAdapter.DailyRankHolder dailyRankHolder, SNUserPosting userPosting, SNSuddenRank sNSuddenRank, int adapterPosition) {
        posting = userPosting;
        rank = sNSuddenRank;
        position = adapterPosition;
    }

    @Override
    public void onClick(View v) {
        // An unavailable posting ignores the click, so neither the event nor the navigation
        // happens.
        if(posting.isAvailable()){
            // Ids go out as decimal strings; the position is the adapter position captured when
            // this listener was built.
            AnalyticsEvents.logContestItemEvent("contest_detail_risingstar_item", java.lang.Long.toString(rank.mContestUUID), position, java.lang.Long.toString(posting.mUserPostingUUID.mUUID));
            PostingParent.openPosting(posting.mUserPostingUUID, posting.mSong.mSongUUID, posting.mUser.mUserUUID, true);
        }
    }
}
