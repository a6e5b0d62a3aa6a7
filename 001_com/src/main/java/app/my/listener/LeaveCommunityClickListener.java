/*
 * Records "community not good" as the leave reason. It hides the reason dropdown, shows the
 * localized label in the suggest view, and stores both the label and
 * E_LeaveReasonType.CommunityNotGood on the account screen. LeaveAccountClickListener reads that
 * reason when the leave is submitted.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogSuggest;
import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.cyrerio.everysing.server.dbstr_enum.E_LeaveReasonType;

public class LeaveCommunityClickListener implements View.OnClickListener {
    public final SettingPersonalAccount account;
    public final DialogSuggest suggestDialog;
    public LeaveCommunityClickListener(SettingPersonalAccount account, DialogSuggest suggestDialog) {
        this.account = account;
        this.suggestDialog = suggestDialog;
    }
    @Override
    public void onClick(View v) {
        suggestDialog.hideDropdown();
        String text = LSA2.My.Setting37_5.get();
        suggestDialog.suggestView.setSuggestText(text);
        account.mTempText = text;
        account.mLeaveReason = E_LeaveReasonType.CommunityNotGood;
    }
}
