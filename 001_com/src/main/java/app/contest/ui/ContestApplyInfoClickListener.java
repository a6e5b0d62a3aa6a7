/*
 * Handles the info/thumbnail button on the apply page. It schedules the page's click handling,
 * records a screen view and logs an event carrying the contest id, but only when that id is
 * positive. It then runs an asynchronous ContestThumbnailTask on the page's presenter.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestThumbnailTask;
import com.cyrerio.everysing.server.structure.LSA2;

import app.analytics.AnalyticsEvents;

public class ContestApplyInfoClickListener implements View.OnClickListener {

    public final ContestApplyView applyPage;

    public ContestApplyInfoClickListener(ContestApplyView applyPage) {
        this.applyPage = applyPage;
    }

    @Override
    public void onClick(View v) {
        ContestApplyView.scheduleClick(applyPage);
        AnalyticsEvents.logScreenView("contest_apply_step2_info_thumbnail");
        if (applyPage.contestUuid > 0) {
            AnalyticsEvents.logEventWithParam("contest_enter_detail_thumbnail", Long.toString(applyPage.contestUuid));
        }

        ContestApplyPresenter presenter = (ContestApplyPresenter) applyPage.presenter;
        // The presenter's callback must be a ContestApplyView, because it is cast to one to reach
        // the activity's content.
        ContestThumbnailTask task = new ContestThumbnailTask(presenter, ((ContestApplyView) presenter.callback).activity.getMLContent(), false);
        // Progress labels are set before executeAsyncTask so the task starts with them.
        task.setProgressLabels(false, null, LSA2.Song.Dialog_Save1_1.get());
        task.executeAsyncTask();
    }
}
