/*
 * Handles the result of the protector verification step, request code 10001, that
 * IdentityVerificationResultListener starts. On success it stores the protector's name, email and
 * verified id on the shared IdentityVerification and submits the whole verification. A failure
 * with a message shows a dialog, and anything else reports RESULT_CANCELED and finishes the
 * activity.
 */
package app.my.listener;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.GNB05_My.IdentityVerification;

public class IdentityVerificationSecondResultListener implements PreferenceManager.OnActivityResultListener {

    public final IdentityVerification identityVerification;

    public IdentityVerificationSecondResultListener(IdentityVerification identityVerification) {
        this.identityVerification = identityVerification;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unregistering first means a later activity result is no longer routed to this listener.
        identityVerification.getMLActivity().removeOnActivityResultListener(identityVerification.activityResultListener);
        identityVerification.activityResultListener = null;

        // 10001: protector verification
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                identityVerification.protectorName = data.getStringExtra("identity_verification_name");
                identityVerification.protectorEmail = data.getStringExtra("identity_verification_protector_email");
                identityVerification.protectorVerifiedId = data.getStringExtra("identity_verification_id");
                IdentityVerification.submitVerification(identityVerification);
                return false;

            } else if (data != null) {
                String errorMessage = data.getStringExtra("identity_verification_msg");

                // A non-empty message keeps the activity open behind the dialog, while a null or
                // empty one falls through to cancel.
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    IdentityVerification.showMessageDialog(identityVerification, errorMessage);
                    return false;
                }
            }
        }

        // Unlike the first step, a result with any other request code also ends up here and closes
        // the activity.
        identityVerification.getMLActivity().setResult(Activity.RESULT_CANCELED);
        identityVerification.getMLActivity().finish();

        return false;
    }
}
