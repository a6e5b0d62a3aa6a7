/*
 * Handles the audition apply button. It logs an analytics event with the audition id, then
 * forwards the click to the layout's apply listener only if the apply-terms checkbox is checked,
 * and otherwise shows a toast.
 */
package app.my.widget;

import android.view.View;

import app.analytics.AnalyticsEvents;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;

public class AuditionApplyClickListener implements View.OnClickListener {

    public final MyAuditionApplyLayout applyLayout;

    public AuditionApplyClickListener(MyAuditionApplyLayout applyLayout) {
        this.applyLayout = applyLayout;
    }

    @Override
    public void onClick(View v) {
        // Logged before the null check, so the event fires even when no apply listener has been
        // set.
        AnalyticsEvents.logEventWithParam("my_audition_enter", String.valueOf(applyLayout.auditionId));

        if (applyLayout.applyClickListener == null) return;
        if (applyLayout.applyTermsCheckBox.isCheckBoxCheck()) {
            applyLayout.applyClickListener.onClick(v);
        } else {
            JMProject_AndroidApp.toast(LSA2.My.Audition14.get());
        }
    }
}
