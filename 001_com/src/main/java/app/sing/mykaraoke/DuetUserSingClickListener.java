/*
 * Logs an analytics event when the sing button in the join-duet user section is clicked, tagged
 * with the one-based position.
 */
package app.sing.mykaraoke;

import android.view.View;

import com.sm1.EverySing.GNB03_Sing.view.SingJoinDuetLayout;
import app.analytics.AnalyticsEvents;

public class DuetUserSingClickListener implements View.OnClickListener {

    public final int index;
    public final SingJoinDuetLayout layout;

    public DuetUserSingClickListener(SingJoinDuetLayout singJoinDuetLayout, int i) {
        layout = singJoinDuetLayout;
        index = i;
    }

    @Override
    public void onClick(View view) {
        // The index is zero-based, and adding 1 makes the first entry log "1".
        AnalyticsEvents.logEventWithTwoParams("sing_joinduet_section_user", "sing", String.valueOf(index+1));
    }
}
