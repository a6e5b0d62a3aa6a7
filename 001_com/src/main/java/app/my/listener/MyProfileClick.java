/*
 * Click handler that logs the more_profile event and then opens the user's channel content on the
 * shared content stack.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyChannelMain;
import com.sm1.EverySing.GNB05_My.My_main_v;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class MyProfileClick implements View.OnClickListener {
    public final My_main_v myMain;

    public MyProfileClick(My_main_v myMain) {
        this.myMain = myMain;
    }

    @Override
    public void onClick(View view) {
        AnalyticsEvents.logEvent("more_profile");
        ContentStack.openContent(new MyChannelMain());
    }
}
