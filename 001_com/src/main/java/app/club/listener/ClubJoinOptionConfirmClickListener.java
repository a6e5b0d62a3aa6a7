/*
 * Confirm button handler for a dialog on the join option screen. A click dismisses the dialog and
 * then pops the current content.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubManageJoinOption;

import app.core.ContentStack;

public class ClubJoinOptionConfirmClickListener implements View.OnClickListener {
    public final ClubManageJoinOption option;
    public final DialogBasic dialog;

    public ClubJoinOptionConfirmClickListener(ClubManageJoinOption optionActivity, DialogBasic aDialog) {
        option = optionActivity;
        dialog = aDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The pop runs after the dismiss, so the dialog is closed before its content leaves the
        // stack.
        ContentStack.popContentWith(true);
    }
}
