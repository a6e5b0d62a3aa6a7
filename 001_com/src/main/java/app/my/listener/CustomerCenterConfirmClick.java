/*
 * Click handler that closes its dialog and then pops the current content off the shared content
 * stack.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.SettingCustomerCenter;

import app.core.ContentStack;

public class CustomerCenterConfirmClick implements View.OnClickListener {
    public final SettingCustomerCenter center;
    public final DialogBasic dialog;

    public CustomerCenterConfirmClick(SettingCustomerCenter center, DialogBasic dialog) {
        this.center = center;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // Runs after the dismiss, so the dialog is already closed when the content stack changes.
        ContentStack.popContentWith(true);
    }
}
