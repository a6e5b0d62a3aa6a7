/*
 * Submit handler for the password leave dialog. It dismisses the dialog first, then, if anything
 * was typed, encodes the password as UTF-8, encrypts it with Tool_JMM.encyrpt and asks the
 * presenter to verify it. Success shows the suggest dialog through
 * SettingPersonalAccount.showSuggestDialog. Failure runs the base onFailed and then toasts
 * Setting48. Empty input only closes the dialog and sends nothing.
 */
package app.my.listener;

import android.text.Editable;
import android.view.View;

import app.network.callback.LoadingCallback;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.sm1.EverySing.GNB05_My.dialog.DialogLeaveMember;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.cserver.util.Tool_JMM;

import java.io.IOException;

public class LeaveMemberPasswordClickListener implements View.OnClickListener {

	public final SettingPersonalAccount account;
	public final DialogLeaveMember member;

	public LeaveMemberPasswordClickListener(SettingPersonalAccount account, DialogLeaveMember member) {
		this.account = account;
		this.member = member;
	}

	@Override
	public void onClick(View view) {
		member.dismiss();
		// An empty field sends no request.
		if (member.editText.getText().length() > 0) {
			try {
				LoadingCallback callback = new LoadingCallback() {
					@Override
					public void onComplete(boolean isAfterPausing, MLContent_Loading content) {
						SettingPersonalAccount.showSuggestDialog(account);
					}

					@Override
					public void onFailed(LoadingCallback.ErrorType errorType, MLContent_Loading content) {
						// The base failure handling runs before the toast.
						super.onFailed(errorType, content);
						JMProject_AndroidApp.toast(LSA2.My.Setting48.get());
					}
				};
				Editable text = member.editText.getText();
				// the text is encoded as UTF-8 bytes
				byte[] password = text.toString().getBytes("UTF-8");
				account.mPresenter.verifyPassword(Tool_JMM.encyrpt(password), callback);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
