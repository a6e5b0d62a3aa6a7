/*
 * Click handler that logs the "more_my_supported_prize" event, then opens a newly built
 * DonationRewardView through ContentStack on every click.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.My_main_v;
import com.sm1.EverySing.GNB05_My.view.DonationRewardView;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class MySupportPrizeClick implements View.OnClickListener
{
    public final My_main_v main;
    
    public MySupportPrizeClick(My_main_v main)
    {
        this.main = main;
    }
    
    @Override
    public void onClick(View v)
    {
        AnalyticsEvents.logEvent("more_my_supported_prize");
        ContentStack.openContent(new DonationRewardView());
    }
}
