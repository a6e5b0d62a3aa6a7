/*
 * Confirm button handler for a dialog on the introduction change screen. A click dismisses the
 * dialog and then pops the current content.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubManageChangeIntroduction;

import app.core.ContentStack;

public class ClubIntroConfirmClickListener implements View.OnClickListener {
    public final ClubManageChangeIntroduction introduction;
    public final DialogBasic dialog;

    public ClubIntroConfirmClickListener(ClubManageChangeIntroduction introductionActivity, DialogBasic aDialog) {
        introduction = introductionActivity;
        dialog = aDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // This runs after the dismiss, so the dialog is closed before the content under it is
        // popped.
        ContentStack.popContentWith(true);
    }
}
