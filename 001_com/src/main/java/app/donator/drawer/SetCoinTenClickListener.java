/*
 * Preset for 10 coins: fills coinInput with "10" and leaves coinOption10Layout as the single
 * selected preset, so a later donate reads 10 from getDonateCoin.
 */
package app.donator.drawer;

import android.view.View;

public class SetCoinTenClickListener implements View.OnClickListener {

    public final DonationView donateView;

    public SetCoinTenClickListener(DonationView donateView) {
        this.donateView = donateView;
    }

    @Override
    public void onClick(View v) {
        donateView.coinInput.setText("10");
        donateView.coinOption1Layout.setSelected(false);
        donateView.coinOption10Layout.setSelected(true);
        donateView.coinOption30Layout.setSelected(false);
        donateView.coinOption50Layout.setSelected(false);
        donateView.coinOption100Layout.setSelected(false);
    }
}
