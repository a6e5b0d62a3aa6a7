/*
 * Dismisses the dialog and puts the account screen back in the linked state, checking the SNS
 * toggle and setting mIsLinked, so both show linked again.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;

public class KakaoCancelClickListener implements View.OnClickListener {

	public final SettingPersonalAccount account;
	public final DialogBasic basic;

	public KakaoCancelClickListener(SettingPersonalAccount account, DialogBasic basic) {
		this.account = account;
		this.basic = basic;
	}

	@Override
	public void onClick(View view) {
		basic.dismiss();
		account.mSnsToggle.setToggleCheck(true);
		account.mIsLinked = true;
	}
}
