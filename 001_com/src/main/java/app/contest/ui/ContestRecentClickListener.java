/*
 * Opens the recent-postings preview for the contest shown in a ContestDetailActivity. It logs
 * contest_detail_recent with the presenter's contestUuid. It then pushes a UserPostingPreview onto
 * the ContentStack, fed by a ContestNewPostingPreviewPresenter for the same contest.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestDetailPresenter;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestNewPostingPreviewPresenter;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class ContestRecentClickListener implements View.OnClickListener {

        // Final
        public final ContestDetailActivity activity;

        public ContestRecentClickListener( ContestDetailActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void onClick( View view ) {
            ContestDetailPresenter presenter = ( ContestDetailPresenter ) activity.presenter;
            AnalyticsEvents.logEventWithParam("contest_detail_recent", Long.toString(presenter.contestUuid));
            // If presenter.contest has not been set, the preview gets -1 as the contest UUID and
            // false in place of mIsIng, rather than dereferencing null.
            ContentStack.openContent(new UserPostingPreview(new ContestNewPostingPreviewPresenter(presenter.contestUuid),
                    (presenter.contest != null) ? presenter.contest.mContestUUID.mUUID : -1L, (presenter.contest != null) ? presenter.contest.mIsIng : false));
        }

}
