/*
 * Click handler that logs the "my_wallet_coin" analytics event and then pushes a new MyCoin
 * content through ContentStack; each click creates a fresh instance.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyCoin;
import com.sm1.EverySing.GNB05_My.My_main_v;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class MyCoinClick implements View.OnClickListener
{
    public final My_main_v main;
    
    public MyCoinClick(My_main_v main)
    {
        this.main = main;
    }
    
    @Override
    public void onClick(View v)
    {
        AnalyticsEvents.logEvent("my_wallet_coin");
        ContentStack.openContent(new MyCoin());
    }
}
