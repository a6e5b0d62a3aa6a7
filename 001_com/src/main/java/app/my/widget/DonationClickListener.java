/*
 * Handles the more-donations button: it logs the click with the donation id, sends a screen view
 * and an event to analytics, then opens the donation history web view with the Exchange9 title.
 */
package app.my.widget;

import android.util.Log;
import android.view.View;

import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.GNB05_My.view.DonationRewardView;
import com.cyrerio.everysing.server.structure.LSA2;

public class DonationClickListener implements View.OnClickListener {

    //  Instance
    public final DonationRewardView rewardView;
    public final String donationId;

    public DonationClickListener(DonationRewardView rewardView, String donationId) {
        this.rewardView = rewardView;
        this.donationId = donationId;
    }

    @Override
    public void onClick(View v) {
        Log.i("xxxx", new StringBuilder("more donation button click: ").append(donationId).toString());
        AnalyticsEvents.logScreenView("my_supported_prize_supported_list");
        AnalyticsEvents.logEvent("my_supported_prize_support_history");
        // Passes the owning view and the id to a static helper together with the localized title.
        DonationRewardView.openWebView(this.rewardView, this.donationId, LSA2.Contest.Exchange9.get());
    }
}
