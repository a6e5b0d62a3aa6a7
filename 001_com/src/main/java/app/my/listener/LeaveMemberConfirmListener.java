/*
 * Click handler for the confirm button of the leave-member dialog. It closes that dialog and then
 * asks SettingPersonalAccount to show its suggestion dialog, which is the next step of leaving.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.sm1.EverySing.GNB05_My.dialog.DialogLeaveMember;

public class LeaveMemberConfirmListener implements View.OnClickListener {
    public final SettingPersonalAccount settingAccount;
    public final DialogLeaveMember leaveMemberDialog;

    public LeaveMemberConfirmListener(SettingPersonalAccount settingAccount, DialogLeaveMember leaveMemberDialog) {
        this.settingAccount = settingAccount;
        this.leaveMemberDialog = leaveMemberDialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first removes the leave dialog before the suggestion dialog opens.
        leaveMemberDialog.dismiss();
        SettingPersonalAccount.showSuggestDialog(settingAccount);
    }
}
