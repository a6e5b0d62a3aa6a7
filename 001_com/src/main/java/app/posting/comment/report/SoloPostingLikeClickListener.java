/*
 * Handles the like button on a solo or duet posting header. After
 * Manager_User.requireEmailVerified calls back, a blocked header gets only a toast. Otherwise the
 * presenter toggles the like. The like button and count are refreshed from the presenter's posting
 * right away, and again when the toggle's LoadingCallback completes. An analytics event then
 * records the resulting state with the posting id, contest state, privacy setting and posting
 * type.
 */
package app.posting.comment.report;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemSoloAndDuetPostingHeader;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.LSA2;

public class SoloPostingLikeClickListener implements View.OnClickListener {
    public final ListViewItemSoloAndDuetPostingHeader header;

    public SoloPostingLikeClickListener(ListViewItemSoloAndDuetPostingHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        Manager_User.requireEmailVerified(new Manager_User.UserCallback() {
            @Override
            public void onComplete2() {
                // A blocked header stops here, with no toggle and no analytics event.
                if (header.aIsBlock) {
                    JMProject_AndroidApp.toast(LSA2.Common.Bagde22.get());
                } else {
                    header.aPostingPresenter.toggleLike(new LoadingCallback() {
                        @Override
                        public void onComplete(boolean success, MLContent_Loading loader) {
                            // Runs when the request finishes, whatever success is, so the view
                            // matches what the posting holds then.
                            header.likeView.setLikeButtonSelected(header.aPostingPresenter.posting.mIsLiked);
                            header.donationView.setLikeCount(header.aPostingPresenter.posting.mCount_Like);
                        }
                    });

                    // Immediate refresh after toggleLike is called; it shows the posting's current
                    // mIsLiked and mCount_Like, and the callback above applies them again when the
                    // request ends.
                    header.likeView.setLikeButtonSelected(header.aPostingPresenter.posting.mIsLiked);
                    header.donationView.setLikeCount(header.aPostingPresenter.posting.mCount_Like);

                    // For Analytics
                    Bundle params = new Bundle();
                    params.putString("posting_id", header.postingId);
                    params.putInt("contest", header.contestState);
                    params.putString("setting", header.privacySetting);
                    params.putString("type", header.postingType);
                    // The event name follows the state read after toggleLike: liked gives
                    // posting_like, otherwise posting_unlike.
                    if (header.aPostingPresenter.posting.mIsLiked) {
                        AnalyticsEvents.logEventWithBundle("posting_like", params);
                    } else {
                        AnalyticsEvents.logEventWithBundle("posting_unlike", params);
                    }
                }
            }
        });
    }
}
