/*
 * Click handler for the login button on the "my" main screen. It logs the more_login analytics
 * event, then builds a LoginMain with false and starts it from the screen's activity.
 */
package app.my.listener;

import android.view.View;

import app.analytics.AnalyticsEvents;

import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.GNB05_My.My_main_v;

public class MyMainLoginClickListener implements View.OnClickListener {
    public final My_main_v myMainView;

    public MyMainLoginClickListener(My_main_v myMainView) {
        this.myMainView = myMainView;
    }

    @Override
    public void onClick(View view) {
        AnalyticsEvents.logEvent("more_login");
        LoginMain loginMain = new LoginMain(false);
        myMainView.getMLActivity().startActivity(loginMain);
    }
}
