/*
 * Starts typing a custom amount. On click it posts a task to coinInput's queue that clears all
 * five preset highlights, makes the field focusable in touch mode, focuses it and shows the soft
 * keyboard for it.
 */
package app.donator.drawer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class FocusCoinInputClickListener implements View.OnClickListener {

    public final DonationView donateView;

    public FocusCoinInputClickListener(DonationView donateView) {
        this.donateView = donateView;
    }

    @Override
    public void onClick(View v) {

        donateView.coinInput.post(new Runnable() {
            @Override
            public void run() {
                donateView.coinOption1Layout.setSelected(false);
                donateView.coinOption10Layout.setSelected(false);
                donateView.coinOption30Layout.setSelected(false);
                donateView.coinOption50Layout.setSelected(false);
                donateView.coinOption100Layout.setSelected(false);

                // In touch mode, requestFocus needs focusable-in-touch-mode, so that flag is set
                // first; showSoftInput then targets the focused field.
                donateView.coinInput.setFocusableInTouchMode(true);
                donateView.coinInput.requestFocus();

                final InputMethodManager inputMethodManager = (InputMethodManager)donateView.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(donateView.coinInput, 0);
            }
        });
    }
}
