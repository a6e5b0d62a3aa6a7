/*
 * Opens a recommended posting from the contest detail list when tapped. Before opening, it logs
 * the tap with the adapter's contestUUID, the item's one-based slot and the posting UUID.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;

public class ContestRecommendedItemClickListener implements View.OnClickListener {

        // Final
        public final VoiceTypePostingAdapter.VoiceTypePostingHolder holder;
        public final SNUserPosting posting;
        public final int position;

        public ContestRecommendedItemClickListener( VoiceTypePostingAdapter.VoiceTypePostingHolder holder, SNUserPosting posting, int position ) {
            this.holder = holder;
            this.posting = posting;
            this.position = position;
        }

        @Override
        public void onClick( View view ) {

            // A posting that is not available ignores the tap completely: nothing is logged and
            // nothing opens.
            if(posting.isAvailable()){
                // position is zero-based, so the first item is logged as 1, the third as 3.
                AnalyticsEvents.logContestItemEvent("contest_detail_recommended_item", Long.toString(holder.adapter.contestUUID), (position + 1), Long.toString(posting.mUserPostingUUID.mUUID));
                PostingParent.openPosting( posting.mUserPostingUUID, posting.mSong.mSongUUID, posting.mUser.mUserUUID, true);
            }
        }

    }
