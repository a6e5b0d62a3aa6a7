/*
 * Handles the cancel button of identity verification by closing the dialog, reporting
 * RESULT_CANCELED and finishing the activity.
 */
package app.my.listener;

import android.app.Activity;
import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.IdentityVerification;

public class IdentityCancelClickListener implements View.OnClickListener {
    public final IdentityVerification verification;
    public final DialogBasic dialog;
    public IdentityCancelClickListener(IdentityVerification verification, DialogBasic dialog) {
        this.verification = verification;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The result is set before finish so that the activity which started verification receives
        // the cancel code.
        verification.getMLContent().getMLActivity().setResult(Activity.RESULT_CANCELED);
        verification.getMLActivity().finish();
    }
}
