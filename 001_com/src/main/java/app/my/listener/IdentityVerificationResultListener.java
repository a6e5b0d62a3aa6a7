/*
 * Handles the result of the first identity verification screen, request code 10000, for an
 * IdentityVerification screen. On success it copies the verified fields from the result intent
 * onto the screen. It then either submits the verification or, when the result marks the user as
 * needing a protector, installs IdentityVerificationSecondResultListener and opens the protector
 * web view under request code 10001. A failure that carries a message shows a dialog, and every
 * other outcome cancels and closes the activity.
 */
package app.my.listener;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.GNB05_My.IdentityVerification;
import com.sm1.EverySing.lib.CommonWebViewActivity;

import app.analytics.AnalyticsEvents;

public class IdentityVerificationResultListener implements PreferenceManager.OnActivityResultListener {

    public final IdentityVerification identityVerification;

    public IdentityVerificationResultListener(IdentityVerification identityVerification) {
        this.identityVerification = identityVerification;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener removes itself and clears the shared field first, so it handles a single
        // result. The protector branch then reuses that same field for the next listener.
        identityVerification.getMLActivity().removeOnActivityResultListener(identityVerification.activityResultListener);
        identityVerification.activityResultListener = null;

        // 10000: identity verification, 10001: protector verification
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    identityVerification.name = data.getStringExtra("identity_verification_name");
                    identityVerification.birthDay = data.getStringExtra("identity_verification_birth_date");
                    identityVerification.gender = data.getStringExtra("identity_verification_sex");
                    identityVerification.userVerifiedId = data.getStringExtra("identity_verification_id");
                    identityVerification.isProtector = data.getBooleanExtra("identity_verification_is_protector", false);
                    identityVerification.protectorBirthDay = data.getStringExtra("identity_verification_min_age");

                    // The protector flag decides whether a second verification step is needed
                    // before the fields are submitted.
                    if (identityVerification.isProtector) {
                        AnalyticsEvents.logScreenView("member_certification_step2-2_parents_certification-1_parents_info");
                        identityVerification.activityResultListener = new IdentityVerificationSecondResultListener(identityVerification);
                        identityVerification.getMLContent().getMLActivity().addOnActivityResultListener(identityVerification.activityResultListener);

                        CommonWebViewActivity webViewActivity = new CommonWebViewActivity();
                        webViewActivity.aWebViewMode = 3;

                        String minAge = identityVerification.protectorBirthDay;
                        // aMinAge is set only when the first result supplied a value; otherwise
                        // the web view object keeps whatever it had.
                        if (minAge != null) {
                            webViewActivity.aMinAge = minAge;
                        }

                        identityVerification.getMLActivity().startActivityForResult(webViewActivity, 10001);

                    } else {
                        IdentityVerification.submitVerification(identityVerification);
                    }

                    // Returning here skips the cancel-and-finish path below, so the activity stays
                    // open for the second step or the submission.
                    return false;
                }

            } else {
                if (data != null) {
                    String errorMessage = data.getStringExtra("identity_verification_msg");

                    // A non-empty message is shown in a dialog and the activity stays open. A null
                    // or empty message falls through to cancel.
                    if (errorMessage != null && !errorMessage.isEmpty()) {
                        IdentityVerification.showMessageDialog(identityVerification, errorMessage);
                        return false;
                    }
                }
            }

            // Reached on RESULT_OK with null data, or on failure without a usable message. Results
            // for other request codes skip this block.
            identityVerification.getMLActivity().setResult(Activity.RESULT_CANCELED);
            identityVerification.getMLActivity().finish();
        }

        return false;
    }
}
