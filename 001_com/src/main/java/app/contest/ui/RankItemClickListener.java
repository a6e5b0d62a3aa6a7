/*
 * Handles a tap on a contest ranking row by reading the ContestRankEntry stored on the holder at
 * bind time. Entries from the server open their posting when it is available, and other entries
 * open the user's channel when userUUID is nonzero.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;

import app.analytics.AnalyticsEvents;
import app.contest.model.ContestRankEntry;

public class RankItemClickListener implements View.OnClickListener {
    public final GenericViewHolder holder;

    public RankItemClickListener(GenericViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ContestRankEntry entry = ((ContestRankEntry)this.holder.item);
        if (entry.fromServer) {
            // Open Posting
            if (entry.userPosting.isAvailable()) {
                // getRankText must return plain digits here, since Integer.parseInt throws
                // NumberFormatException otherwise; the event is logged before the posting opens.
                AnalyticsEvents.logContestEvent("contest_detail_ranking_contest_user", Long.toString(entry.contestUUID), Integer.parseInt(entry.getRankText()));
                PostingParent.openPosting(entry.userPosting.mUserPostingUUID, entry.userPosting.mSong.mSongUUID, entry.userPosting.mUser.mUserUUID, true);
            }
        } else {
            // A userUUID of 0 opens no channel and logs no event; in this branch the event is
            // logged after the channel opens.
            if (entry.userUUID != 0) {
                UserChannelParent.openUserChannel(entry.userUUID, true);
                AnalyticsEvents.logContestEvent("contest_detail_ranking_sponsor_user",  Long.toString(entry.contestUUID), Integer.parseInt(entry.getRankText()));
            }
        }
    }
}
