/*
 * Click handler that records the "my_wallet_tambourine" analytics event and then opens a new
 * MyTambourineView content each time it is clicked.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyTambourineView;
import com.sm1.EverySing.GNB05_My.My_main_v;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class MyTambourineClick implements View.OnClickListener
{
    public final My_main_v main;
    
    public MyTambourineClick(My_main_v main)
    {
        this.main = main;
    }
    
    @Override
    public void onClick(View v)
    {
        AnalyticsEvents.logEvent("my_wallet_tambourine");
        ContentStack.openContent(new MyTambourineView());
    }
}
