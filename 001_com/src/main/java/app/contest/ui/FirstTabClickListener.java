/*
 * Moves the host's view pager to its first page, index 0, on each click.
 */
package app.contest.ui;

import android.view.View;

public class FirstTabClickListener implements View.OnClickListener {

    public final ContestFinishedView tabs;

    public FirstTabClickListener(ContestFinishedView view) {
        tabs = view;
    }

    @Override
    public void onClick(View v) {
        tabs.viewPager.setCurrentItem(0);
    }
}
