/*
 * Ignores clicks; being set as a listener makes the view clickable, so taps on it stop there.
 */
package app.donator.drawer;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public final DonationView donateView;

    public NoOpClickListener(DonationView donateView) {
        this.donateView = donateView;
    }

    @Override
    public void onClick(View v) {

    }
}
