/*
 * When a load finishes, it stops the account screen's loading indicator, copies the presenter's
 * emailExists flag into mHasPendingChange, and wires click handlers on the password and leave
 * rows. The password row opens SettingChangePassword with that flag. The leave row shows a toast
 * for the club leader and otherwise builds a DialogLeaveMember. With emailExists true the dialog
 * keeps its password field, and its buttons go to LeaveMemberDismissListener and
 * LeaveMemberPasswordClickListener. Without it the field is hidden, and its buttons go to
 * LeaveMemberCancelListener and LeaveMemberConfirmListener.
 */
package app.my.listener;

import android.view.View;
import android.widget.TextView;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.SettingChangePassword;
import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.sm1.EverySing.GNB05_My.dialog.DialogLeaveMember;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_User;

public class AccountLoadCallback extends LoadingCallback {

	/**
	 * Screen whose views, presenter and flags are read and updated here and by the click handlers.
	 */
	public final SettingPersonalAccount account;

	public AccountLoadCallback(SettingPersonalAccount account) {
		this.account = account;
	}

	@Override
	public void onComplete(boolean isAfterPausing, MLContent_Loading content) {
		account.stopLoading();
		// This copy is taken once, at completion, while the click handlers below read emailExists
		// again each time they run.
		account.mHasPendingChange = account.mPresenter.emailExists;

		account.mPasswordLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ContentStack.openContent(new SettingChangePassword(account.mPresenter.emailExists));
			}
		});

		account.mLeaveLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Read once per click, so the branch choice and the visibility checks inside it
				// all see the same value.
				boolean emailExists = account.mPresenter.emailExists;
				// the club's leader only gets a toast instead of the leave dialog
				if (Manager_User.getUserUUID() == Manager_User.userData.mUser.mClub.mUser_Leader.mUserUUID) {
					JMProject_AndroidApp.toast(LSA2.My.Setting37_1.get());
				} else if (emailExists) {
					DialogLeaveMember member = new DialogLeaveMember(account.getMLContent());
					if (!emailExists) {
						member.passwordTextView.setVisibility(View.GONE);
						member.editText.setVisibility(View.GONE);
					}
					member.titleView.setText(LSA2.My.Setting36.get());
					String description = LSA2.My.Setting37_2.get();
					// The description and hint are set only when non-null, leaving the dialog's
					// own text in place otherwise.
					if (description != null) {
						member.passwordTextView.setText(description);
					}
					String hint = account.getMLActivity().getResources().getString(R.string.My_Setting37_hint);
					if (hint != null) {
						member.editText.setHint(hint);
					}
					member.cancelButton.setText(LSA2.Common.Dialog7.get());
					// On this password path, cancel only closes the dialog.
					LeaveMemberDismissListener dismissListener = new LeaveMemberDismissListener(account, member);
					TextView cancelView = member.cancelButton;
					// The handler is attached only when the dialog exposes a cancel view; a null
					// view leaves the button without one.
					if (cancelView != null) {
						cancelView.setOnClickListener(dismissListener);
					}
					member.submitButton.setText(LSA2.Common.Dialog8.get());
					// Submit checks the typed password before anything else happens.
					LeaveMemberPasswordClickListener passwordListener = new LeaveMemberPasswordClickListener(account, member);
					TextView confirmView = member.submitButton;
					if (confirmView != null) {
						confirmView.setOnClickListener(passwordListener);
					}
					member.show();
				} else {
					DialogLeaveMember member = new DialogLeaveMember(account.getMLContent());
					// Always true in this branch, so the password label and input are hidden.
					if (!emailExists) {
						member.passwordTextView.setVisibility(View.GONE);
						member.editText.setVisibility(View.GONE);
					}
					member.titleView.setText(LSA2.My.Setting36.get());
					member.cancelButton.setText(LSA2.Common.Dialog7.get());
					LeaveMemberCancelListener cancelListener = new LeaveMemberCancelListener(account, member);
					TextView cancelView = member.cancelButton;
					if (cancelView != null) {
						cancelView.setOnClickListener(cancelListener);
					}
					member.submitButton.setText(LSA2.Common.Dialog8.get());
					LeaveMemberConfirmListener confirmListener = new LeaveMemberConfirmListener(account, member);
					TextView confirmView = member.submitButton;
					if (confirmView != null) {
						confirmView.setOnClickListener(confirmListener);
					}
					member.show();
				}
			}
		});
	}
}
