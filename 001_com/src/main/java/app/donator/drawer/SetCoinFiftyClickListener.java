/*
 * Preset for 50 coins: writes "50" into coinInput, which getDonateCoin later parses to 50. It
 * selects only coinOption50Layout and clears the other four, so one preset shows at a time.
 */
package app.donator.drawer;

import android.view.View;

public class SetCoinFiftyClickListener implements View.OnClickListener {

    public final DonationView donateView;

    public SetCoinFiftyClickListener(DonationView donateView) {
        this.donateView = donateView;
    }

    @Override
    public void onClick(View v) {
        donateView.coinInput.setText("50");
        donateView.coinOption1Layout.setSelected(false);
        donateView.coinOption10Layout.setSelected(false);
        donateView.coinOption30Layout.setSelected(false);
        donateView.coinOption50Layout.setSelected(true);
        donateView.coinOption100Layout.setSelected(false);
    }
}
