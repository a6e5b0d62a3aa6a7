/*
 * Logs an analytics event when the sing-with-star button in the join-duet user section is clicked,
 * tagged with the one-based position.
 */
package app.sing.mykaraoke;

import android.view.View;

import com.sm1.EverySing.GNB03_Sing.view.SingJoinDuetLayout;
import app.analytics.AnalyticsEvents;

public class DuetUserSingStarClickListener implements View.OnClickListener {
    public final int index;
    public final SingJoinDuetLayout layout;

    public DuetUserSingStarClickListener(SingJoinDuetLayout singJoinDuetLayout, int i) {
        layout = singJoinDuetLayout;
        index = i;
    }

    @Override
    public void onClick(View view) {
        // The index from the constructor is zero-based, so the first entry logs "1".
        AnalyticsEvents.logEventWithTwoParams("sing_joinduet_section_user", "singwithstar", String.valueOf(index + 1));
    }
}
