/*
 * Close action: empties the coin and message fields, slides the panel to its hidden offset with
 * animateTo(0), then calls Tool_App.resetSoftInput for the activity.
 */
package app.donator.drawer;

import android.view.View;

import com.sm1.EverySing.lib.Tool_App;

public class ResetClickListener implements View.OnClickListener {

    public final DonationView donateView;

    public ResetClickListener(DonationView donateView) {
        this.donateView = donateView;
    }

    @Override
    public void onClick(View v) {
        donateView.coinInput.setText("");
        donateView.messageInput.setText("");
        donateView.animateTo(0);
        Tool_App.resetSoftInput(donateView.activity);
    }
}
