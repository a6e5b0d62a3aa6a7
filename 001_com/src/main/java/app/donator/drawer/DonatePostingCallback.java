/*
 * Finishes a donation request that was started with a loading dialog. onComplete dismisses the
 * dialog, reports amount to the donation listener, empties the coin and message inputs, and clears
 * every preset highlight. It then asks DonationMain to check the coin balance again. It runs the
 * same way whether success is true or false.
 */
package app.donator.drawer;

import android.util.Log;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.donation.DonationMain;

public class DonatePostingCallback extends LoadingCallback {

    public final DonationMain donationMain;
    public final DialogPageLoading loadingDialog;
    public final int amount;

    public DonatePostingCallback(DonationMain donationMain, DialogPageLoading loadingDialog, int amount) {
        super();
        this.donationMain = donationMain;
        this.loadingDialog = loadingDialog;
        this.amount = amount;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading content) {
        loadingDialog.dismiss();

        // The listener is optional; when it is absent the panel is still reset and the balance
        // still refreshed.
        if(donationMain.donationListener != null)
            donationMain.donationListener.onDonated(amount);

        donationMain.donationView.coinInput.setText("");
        donationMain.donationView.coinOption1Layout.setSelected(false);
        donationMain.donationView.coinOption10Layout.setSelected(false);
        donationMain.donationView.coinOption30Layout.setSelected(false);
        donationMain.donationView.coinOption50Layout.setSelected(false);
        donationMain.donationView.coinOption100Layout.setSelected(false);
        donationMain.donationView.messageInput.setText("");
        Log.e("sampledev", "DonatePosting end");
        donationMain.requestCheckMyCoin();
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading content) {
        // Failure only closes the dialog, so the typed amount and message stay for another try.
        loadingDialog.dismiss();
    }
}
