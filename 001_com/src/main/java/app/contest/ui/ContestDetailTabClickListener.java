/*
 * Switches a ContestDetailActivity to third-tab value 1 on tap, calling selectThirdTab only when
 * thirdTab differs, so tapping the tab already showing does nothing.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;

public class ContestDetailTabClickListener implements View.OnClickListener {

    // Final
    public final ContestDetailActivity activity;

    public ContestDetailTabClickListener( ContestDetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        if ( activity.thirdTab != 1 ) {
            activity.selectThirdTab( 1 );
        }
    }

}
