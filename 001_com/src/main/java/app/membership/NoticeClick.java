/*
 * Logs the notice-step analytics event and then hands the shared join screen to
 * MembershipJoinMain.showTermsStep, so the event is recorded before the step changes.
 */
package app.membership;

import android.view.View;

import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.Common.MembershipJoinMain;

public class NoticeClick implements View.OnClickListener {
    private final MembershipJoinMain main;

    public NoticeClick(MembershipJoinMain main) {
        this.main = main;
    }

    public void onClick(View v) {
        AnalyticsEvents.logEvent("signup_aos_step0_notice");

        MembershipJoinMain.showTermsStep(main);
    }
}
