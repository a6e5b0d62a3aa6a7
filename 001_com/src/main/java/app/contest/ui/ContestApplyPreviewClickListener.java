/*
 * Handles the preview button on the apply page. After scheduling the page's click handling, it
 * logs the contest id with no range check and asks the presenter to toggle the page's video popup.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;

import app.analytics.AnalyticsEvents;

public class ContestApplyPreviewClickListener implements View.OnClickListener {

    public final ContestApplyView applyPage;

    public ContestApplyPreviewClickListener(ContestApplyView applyPage) {
        this.applyPage = applyPage;
    }

    @Override
    public void onClick(View v) {
        ContestApplyView.scheduleClick(applyPage);
        AnalyticsEvents.logEventWithParam("contest_enter_detail_preview", Long.toString(applyPage.contestUuid));
        ((ContestApplyPresenter) applyPage.presenter).togglePreview(applyPage.videoPopup);
    }
}
