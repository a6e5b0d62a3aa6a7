/*
 * Handles a click on the apply view by first calling the host's scheduleClick and then having the
 * host's presenter, cast to ContestApplyPresenter, toggle the preview for the host's video popup.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;

public class ApplyButtonClickListener implements View.OnClickListener {
    public final ContestApplyView host;

    public ApplyButtonClickListener(ContestApplyView view) {
        host = view;
    }

    @Override
    public void onClick(View v) {
        ContestApplyView.scheduleClick(host);
        ((ContestApplyPresenter) host.presenter).togglePreview(host.videoPopup);
    }
}
