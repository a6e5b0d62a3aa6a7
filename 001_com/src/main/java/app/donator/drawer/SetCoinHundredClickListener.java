/*
 * Preset for 100 coins: sets coinInput to "100" and marks coinOption100Layout alone as selected.
 * The four other preset layouts are deselected, matching updateCoinSelection(100).
 */
package app.donator.drawer;

import android.view.View;

public class SetCoinHundredClickListener implements View.OnClickListener {

    public final DonationView donateView;

    public SetCoinHundredClickListener(DonationView donateView) {
        this.donateView = donateView;
    }

    @Override
    public void onClick(View v) {
        donateView.coinInput.setText("100");
        donateView.coinOption1Layout.setSelected(false);
        donateView.coinOption10Layout.setSelected(false);
        donateView.coinOption30Layout.setSelected(false);
        donateView.coinOption50Layout.setSelected(false);
        donateView.coinOption100Layout.setSelected(true);
    }
}
