/*
 * Click handler that logs the more_my_activity event and then opens the activity history content
 * on the shared content stack.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyActiveHistory;
import com.sm1.EverySing.GNB05_My.My_main_v;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class MyActivityHistoryClick implements View.OnClickListener {
    public final My_main_v myMain;

    public MyActivityHistoryClick(My_main_v myMain) {
        this.myMain = myMain;
    }

    @Override
    public void onClick(View view) {
        AnalyticsEvents.logEvent("more_my_activity");
        ContentStack.openContent(new MyActiveHistory());
    }
}
