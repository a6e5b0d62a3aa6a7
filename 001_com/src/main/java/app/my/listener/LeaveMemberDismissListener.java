/*
 * Cancel-button listener for the leave dialog on the password path. It only dismisses the dialog,
 * and the account it holds is left unchanged.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.sm1.EverySing.GNB05_My.dialog.DialogLeaveMember;

public class LeaveMemberDismissListener implements View.OnClickListener {

	public final SettingPersonalAccount account;
	public final DialogLeaveMember member;

	public LeaveMemberDismissListener(SettingPersonalAccount account, DialogLeaveMember member) {
		this.account = account;
		this.member = member;
	}

	@Override
	public void onClick(View view) {
		member.dismiss();
	}
}
