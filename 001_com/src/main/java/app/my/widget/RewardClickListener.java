/*
 * Handles the more-rewards button: it logs the click with the reward id, records a screen view and
 * an event, then opens the prize history web view titled with Prize3.
 */
package app.my.widget;

import android.util.Log;
import android.view.View;

import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.GNB05_My.view.DonationRewardView;
import com.cyrerio.everysing.server.structure.LSA2;

public class RewardClickListener implements View.OnClickListener {

    //  Instance
    public final DonationRewardView rewardView;
    public final String rewardId;

    public RewardClickListener(DonationRewardView rewardView, String rewardId) {
        this.rewardView = rewardView;
        this.rewardId = rewardId;
    }

    @Override
    public void onClick(View v) {
        Log.i("xxxx", new StringBuilder("more reward button click: ").append(rewardId).toString());
        AnalyticsEvents.logScreenView("my_supported_prize_prize_list");
        AnalyticsEvents.logEvent("my_supported_prize_prize_history");
        // Same static helper as the donation button, with the reward id and a different title.
        DonationRewardView.openWebView(this.rewardView, this.rewardId, LSA2.Contest.Prize3.get());
    }
}
