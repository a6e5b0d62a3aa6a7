/*
 * Handles the terms screen's result for a contest entry. It first detaches itself from the
 * activity, then acts only on request code 1 with RESULT_OK by reading the boolean extra "result".
 * A true result logs the next event and then, depending on requiresPresenter, either opens parents
 * verification or submits through the presenter. A false result logs the exit event.
 */
package app.contest.ui;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;

import app.analytics.AnalyticsEvents;

public class TermsResultListener implements PreferenceManager.OnActivityResultListener {
    public final ContestApplyView contestView;
    public final boolean requiresPresenter;

    public TermsResultListener(ContestApplyView view, boolean requiresPresenter) {
        this.contestView = view;
        this.requiresPresenter = requiresPresenter;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (this.contestView.activity != null) {
            this.contestView.activity.removeOnActivityResultListener(this);
        }
        // Only RESULT_OK for request 1 is handled. A cancel logs nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            boolean result = false;

            // A null intent counts as a false result.
            if (intent != null) {
                result = intent.getBooleanExtra("result", false);
                Log.e("HAHA", "result = " + result);
            }
            if (result) {
                AnalyticsEvents.logEventWithParam(
                        "contest_enter_terms_next",
                        Long.toString(this.contestView.contestUuid));
                // showParentsVerification submits later, once its own 8002 request returns OK, so
                // both branches end in submitApplication after any required verification.
                if (!this.requiresPresenter) {
                    this.contestView.showParentsVerification();
                } else {
                    ((ContestApplyPresenter) this.contestView.presenter).submitApplication();
                }
            } else {
                AnalyticsEvents.logEventWithParam(
                        "contest_enter_terms_exit",
                        Long.toString(this.contestView.contestUuid));
            }
        }
        return false;
    }
}
