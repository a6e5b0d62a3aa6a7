/*
 * Preset for 1 coin: puts "1" in coinInput and selects only coinOption1Layout. Tapping into the
 * field later through FocusCoinInputClickListener clears this highlight again.
 */
package app.donator.drawer;

import android.view.View;

public class SetCoinOneClickListener implements View.OnClickListener {

    public final DonationView donateView;

    public SetCoinOneClickListener(DonationView donateView) {
        this.donateView = donateView;
    }

    @Override
    public void onClick(View v) {
        donateView.coinInput.setText("1");
        donateView.coinOption1Layout.setSelected(true);
        donateView.coinOption10Layout.setSelected(false);
        donateView.coinOption30Layout.setSelected(false);
        donateView.coinOption50Layout.setSelected(false);
        donateView.coinOption100Layout.setSelected(false);
    }
}
