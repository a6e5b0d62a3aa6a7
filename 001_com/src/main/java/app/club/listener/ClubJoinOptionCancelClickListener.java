/*
 * Cancel button handler for a dialog on the join option screen. A click only dismisses the dialog
 * and leaves the screen and its content open.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubManageJoinOption;

public class ClubJoinOptionCancelClickListener implements View.OnClickListener {
    public final ClubManageJoinOption option;
    public final DialogBasic dialog;

    public ClubJoinOptionCancelClickListener(ClubManageJoinOption optionActivity, DialogBasic aDialog) {
        option = optionActivity;
        dialog = aDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
