/*
 * On click, switches the detail activity's third tab to index 0, calling selectThirdTab only when
 * that tab is not already current, so repeated taps do nothing.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;

public class ContestDetailSelectZeroListener implements View.OnClickListener {

    public final ContestDetailActivity activity;

    public ContestDetailSelectZeroListener(ContestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.thirdTab != 0) {
            activity.selectThirdTab(0);
        }
    }

}
