/*
 * Click handler for a button on a DialogBasic shown by the protector verification screen. It only
 * dismisses that dialog, so the ProtectorVerification screen stays open and unchanged.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ProtectorVerification;

public class ProtectorDialogDismissListener implements View.OnClickListener {
    public final ProtectorVerification protectorVerification;
    public final DialogBasic basicDialog;

    public ProtectorDialogDismissListener(ProtectorVerification protectorVerification, DialogBasic basicDialog) {
        this.protectorVerification = protectorVerification;
        this.basicDialog = basicDialog;
    }

    @Override
    public void onClick(View view) {
        basicDialog.dismiss();
    }
}
