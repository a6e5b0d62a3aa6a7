/*
 * Calls the host's scheduleClick whenever the watched view loses focus; gaining focus does
 * nothing.
 */
package app.contest.ui;

import android.view.View;

public class HideKeyboardOnFocusLoss implements View.OnFocusChangeListener {
    public final ContestApplyView host;

    public HideKeyboardOnFocusLoss(ContestApplyView view) {
        host = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) ContestApplyView.scheduleClick(host);
    }
}
