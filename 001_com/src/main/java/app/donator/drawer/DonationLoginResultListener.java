package app.donator.drawer;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.lib.donation.DonationMain;

public class DonationLoginResultListener implements PreferenceManager.OnActivityResultListener {
    public final DonationMain donationMain;

    public DonationLoginResultListener(DonationMain donationMain) {
        this.donationMain = donationMain;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Removes itself on the first result, whatever the codes, so it fires once. Only
        // requestCode 1 with RESULT_OK continues the donation. Returning false reports the result as not
        // consumed.
        this.donationMain.activity.removeOnActivityResultListener(this);
        if(resultCode == Activity.RESULT_OK && requestCode == 1) {
            donationMain.presenter.checkAndDonate();
        }
        return false;
    }
}
