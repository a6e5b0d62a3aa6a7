/*
 * Moves the host's view pager to its second page, index 1, on each click.
 */
package app.contest.ui;

import android.view.View;

public class SecondTabClickListener implements View.OnClickListener {

    public final ContestFinishedView tabs;

    public SecondTabClickListener(ContestFinishedView view) {
        tabs = view;
    }

    @Override
    public void onClick(View v) {
        tabs.viewPager.setCurrentItem(1);
    }
}
