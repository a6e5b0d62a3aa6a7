/*
 * On click, switches the detail activity's rank tab to index 1, calling selectRankTab only when
 * that tab is not already current, so repeated taps do nothing.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;

public class ContestDetailTab1ClickListener implements View.OnClickListener {

    public final ContestDetailActivity activity;

    public ContestDetailTab1ClickListener(ContestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rankTab != 1) {
            activity.selectRankTab(1);
        }
    }

}
