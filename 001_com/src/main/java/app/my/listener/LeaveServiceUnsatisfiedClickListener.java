/*
 * Records ServiceUnsatisfied as the leave reason. It hides the reason dropdown, shows the
 * localized label in the suggest view and keeps both label and reason on the account screen.
 * LeaveAccountClickListener later submits that reason, and it accepts empty detail text for it.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogSuggest;
import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.cyrerio.everysing.server.dbstr_enum.E_LeaveReasonType;

public class LeaveServiceUnsatisfiedClickListener implements View.OnClickListener {
    public final SettingPersonalAccount account;
    public final DialogSuggest dialog;
    public LeaveServiceUnsatisfiedClickListener(SettingPersonalAccount account, DialogSuggest dialog) {
        this.account = account;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.hideDropdown();
        String text = LSA2.My.Setting37_7.get();
        dialog.suggestView.setSuggestText(text);
        account.mTempText = text;
        account.mLeaveReason = E_LeaveReasonType.ServiceUnsatisfied;
    }
}
