/*
 * Records Etc as the leave reason and shows its localized label in the suggest view after closing
 * the dropdown. Choosing Etc makes LeaveAccountClickListener require at least one character of
 * detail text before it sends the request.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogSuggest;
import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.cyrerio.everysing.server.dbstr_enum.E_LeaveReasonType;

public class LeaveOtherClickListener implements View.OnClickListener {
    public final SettingPersonalAccount account;
    public final DialogSuggest dialog;
    public LeaveOtherClickListener(SettingPersonalAccount account, DialogSuggest dialog) {
        this.account = account;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.hideDropdown();
        String text = LSA2.My.Setting37_8.get();
        dialog.suggestView.setSuggestText(text);
        account.mTempText = text;
        account.mLeaveReason = E_LeaveReasonType.Etc;
    }
}
