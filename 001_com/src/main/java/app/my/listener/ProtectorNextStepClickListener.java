/*
 * Handles the next-step button of protector verification. When all recorded field checks are OK
 * and the confirm box is selected, it registers a result listener and opens the web view with the
 * protector's name and email. Otherwise it shows one toast for the first problem, checking in
 * order the name, the email and the confirm box. The mode field picks both the analytics event and
 * the web view mode.
 */
package app.my.listener;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB05_My.ProtectorVerification;
import com.sm1.EverySing.lib.CommonWebViewActivity;
import com.cyrerio.everysing.server.structure.LSA2;
import app.analytics.AnalyticsEvents;
import app.util.text.StringUtils;

import java.util.HashMap;

public class ProtectorNextStepClickListener implements View.OnClickListener {
    public final ProtectorVerification verification;
    public ProtectorNextStepClickListener(ProtectorVerification verification) {
        this.verification = verification;
    }
    @Override
    public void onClick(View v) {
        // The check passes when mIsCheckOK holds no FALSE value, so an empty map or fields with no
        // recorded result do not block the next step.
        if (!verification.verificationState.mIsCheckOK.containsValue(Boolean.FALSE) && verification.llCBProtectorConfirm.isSelected()) {
            if (verification.mode == 1) {
                AnalyticsEvents.logScreenView("contest_apply_step4-2_parents_certification");
            }
            // The listener is kept on the screen and registered before the web view starts, so it
            // is in place for the result of request code 10000.
            verification.activityResultListener = new ProtectorVerificationResultListener(verification);
            verification.getMLContent().getMLActivity().addOnActivityResultListener(verification.activityResultListener);
            CommonWebViewActivity webview = new CommonWebViewActivity();
            if (verification.mode == 1) {
                // Mode 1 selects web view mode 6 (and logged the screen view above); any other
                // mode uses 3.
                webview.aWebViewMode = 6;
            } else {
                webview.aWebViewMode = 3;
            }
            webview.aProtectorName = verification.etProtectorName.getText().toString();
            webview.aProtectorEmail = verification.etProtectorEmail.getText().toString();
            verification.getMLActivity().startActivityForResult(webview, 10000);
        } else {
            // report the first failed input
            if (verification.verificationState.mIsCheckOK.containsKey(verification.etProtectorName.getId())) {
                HashMap<Integer, Boolean> checkResults = verification.verificationState.mIsCheckOK;
                if (!(Boolean) StringUtils.getMapValueById(verification.etProtectorName, checkResults)) {
                    if (verification.etProtectorName.getText() != null && verification.etProtectorName.getText().length() > 0) {
                        if (verification.tvProtectorNameWarn.getText() != null) {
                            JMProject_AndroidApp.toast(verification.tvProtectorNameWarn.getText());
                        }
                        return;
                    }
                    JMProject_AndroidApp.toast(LSA2.Contest.Join25.get());
                    return;
                }
            }
            if (verification.verificationState.mIsCheckOK.containsKey(verification.etProtectorEmail.getId())) {
                HashMap<Integer, Boolean> checkResults = verification.verificationState.mIsCheckOK;
                if (!(Boolean) StringUtils.getMapValueById(verification.etProtectorEmail, checkResults)) {
                    if (verification.etProtectorEmail.getText() != null && verification.etProtectorEmail.getText().length() > 0) {
                        if (verification.tvProtectorEmailWarn.getText() != null) {
                            JMProject_AndroidApp.toast(verification.tvProtectorEmailWarn.getText());
                        }
                        return;
                    }
                    JMProject_AndroidApp.toast(LSA2.Contest.Join26.get());
                    return;
                }
            }
            // The confirm-box prompt is shown only when the box is unselected.
            if (verification.llCBProtectorConfirm.isSelected() == false) {
                JMProject_AndroidApp.toast(LSA2.Contest.Join28.get());
            }
        }
    }
}
