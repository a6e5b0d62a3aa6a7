package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter$2;
import com.cyrerio.everysing.server.structure.LSA2;

import app.core.AnalyticsTracker;

public class ContestApplyInfoClickListener implements View.OnClickListener {

    public final ContestApplyView applyPage;

    public ContestApplyInfoClickListener(ContestApplyView applyPage) {
        this.applyPage = applyPage;
    }

    @Override
    public void onClick(View v) {
        // Called before anything else on every tap.
        ContestApplyView.scheduleClick(applyPage);
        // The screen view is logged unconditionally.
        AnalyticsTracker.AnalyticsEvents.logScreenView("contest_apply_step2_info_thumbnail");
        // The contest event is logged only with a positive UUID.
        if (applyPage.contestUuid > 0) {
            AnalyticsTracker.AnalyticsEvents.logEventWithParam("contest_enter_detail_thumbnail", Long.toString(applyPage.contestUuid));
        }

        ContestApplyPresenter presenter = (ContestApplyPresenter) applyPage.presenter;
        ContestApplyPresenter$2 task = new ContestApplyPresenter$2(presenter, ((ContestApplyView) presenter.view).host.getMLContent(), false);
        // Shows a loading dialog while the task runs.
        task.setLoadingDialog(false, null, LSA2.Song.Dialog_Save1_1.get());
        // Runs asynchronously.
        task.executeAsyncTask();
    }
}
