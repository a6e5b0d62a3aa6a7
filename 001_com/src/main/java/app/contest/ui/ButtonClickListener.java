/*
 * Click listener that hands every click on its view to ContestApplyView.scheduleClick, passing the
 * ContestApplyView given at construction.
 */
package app.contest.ui;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final ContestApplyView target;

    public ButtonClickListener(ContestApplyView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ContestApplyView.scheduleClick(target);
    }
}
