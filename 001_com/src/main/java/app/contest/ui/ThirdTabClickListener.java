/*
 * Moves the host's view pager to its third page, index 2, on each click.
 */
package app.contest.ui;

import android.view.View;

public class ThirdTabClickListener implements View.OnClickListener {

    public final ContestFinishedView tabs;

    public ThirdTabClickListener(ContestFinishedView view) {
        tabs = view;
    }

    @Override
    public void onClick(View v) {
        tabs.viewPager.setCurrentItem(2);
    }
}
