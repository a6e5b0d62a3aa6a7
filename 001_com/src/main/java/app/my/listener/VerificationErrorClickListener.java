package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ProtectorVerification;

/**
 * OK on the guardian-verification error dialog: closes the dialog and leaves the screen as cancelled.
 */
public class VerificationErrorClickListener implements View.OnClickListener {
    public final ProtectorVerification verification;
    public final DialogBasic dialog;

    public VerificationErrorClickListener(ProtectorVerification verification, DialogBasic dialog) {
        this.verification = verification;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        verification.finishWithCancel();
    }
}
