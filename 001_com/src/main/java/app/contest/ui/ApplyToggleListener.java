/*
 * Each click calls the host's scheduleClick, flips the host's showAllTypes flag, and then asks the
 * presenter, cast to ContestApplyPresenter, to update the voice type list.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;

public class ApplyToggleListener implements View.OnClickListener {

    public final ContestApplyView host;

    public ApplyToggleListener(ContestApplyView view) {
        host = view;
    }

    @Override
    public void onClick(View v) {
        ContestApplyView.scheduleClick(host);
        host.showAllTypes = !host.showAllTypes;
        ((ContestApplyPresenter) host.presenter).updateVoiceTypeList();
    }
}
