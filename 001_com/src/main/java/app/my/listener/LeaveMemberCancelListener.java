/*
 * Click handler for the cancel button of the leave-member dialog. It only dismisses the dialog and
 * starts nothing else, so the account settings screen stays as it was.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.sm1.EverySing.GNB05_My.dialog.DialogLeaveMember;

public class LeaveMemberCancelListener implements View.OnClickListener {
    public final SettingPersonalAccount settingAccount;
    public final DialogLeaveMember leaveMemberDialog;

    public LeaveMemberCancelListener(SettingPersonalAccount settingAccount, DialogLeaveMember leaveMemberDialog) {
        this.settingAccount = settingAccount;
        this.leaveMemberDialog = leaveMemberDialog;
    }

    @Override
    public void onClick(View view) {
        leaveMemberDialog.dismiss();
    }
}
