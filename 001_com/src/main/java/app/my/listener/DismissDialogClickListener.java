/*
 * Closes the DialogSuggest it was built with when the bound view is clicked; the account screen's
 * state is left unchanged.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogSuggest;
import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;

public class DismissDialogClickListener implements View.OnClickListener {
    public final SettingPersonalAccount account;
    public final DialogSuggest dialog;
    public DismissDialogClickListener(SettingPersonalAccount account, DialogSuggest dialog) {
        this.account = account;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
