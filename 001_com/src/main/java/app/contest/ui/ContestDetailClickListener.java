/*
 * Opens the entry popup for the contest detail activity given at construction whenever the view is
 * clicked; the clicked view itself is ignored.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;

public class ContestDetailClickListener implements View.OnClickListener {
    public final ContestDetailActivity activity;

    public ContestDetailClickListener(ContestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContestDetailActivity.showEntryPopupFor(activity);
    }
}
