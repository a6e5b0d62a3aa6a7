/*
 * Click handler for the not-enough-songs entry in the suggestion dialog's leave-reason dropdown.
 * It hides the dropdown, puts the localized Setting37_3 text into the suggestion view, and records
 * that text with NotEnoughSongs on the account settings screen.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogSuggest;
import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.cyrerio.everysing.server.dbstr_enum.E_LeaveReasonType;

public class LeaveReasonNotEnoughSongsListener implements View.OnClickListener {
    public final SettingPersonalAccount settingAccount;
    public final DialogSuggest suggestDialog;

    public LeaveReasonNotEnoughSongsListener(SettingPersonalAccount settingAccount, DialogSuggest suggestDialog) {
        this.settingAccount = settingAccount;
        this.suggestDialog = suggestDialog;
    }

    @Override
    public void onClick(View view) {
        suggestDialog.hideDropdown();

        String reason = LSA2.My.Setting37_3.get();
        suggestDialog.suggestView.setSuggestText(reason);
        // mTempText and mLeaveReason are set as a pair so the displayed wording matches the reason
        // type.
        settingAccount.mTempText = reason;
        settingAccount.mLeaveReason = E_LeaveReasonType.NotEnoughSongs;
    }
}
