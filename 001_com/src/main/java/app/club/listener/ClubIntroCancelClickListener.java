/*
 * Cancel button handler for a dialog on the introduction change screen. A click only dismisses the
 * dialog and leaves the screen open.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubManageChangeIntroduction;

public class ClubIntroCancelClickListener implements View.OnClickListener {
    public final ClubManageChangeIntroduction introduction;
    public final DialogBasic dialog;

    public ClubIntroCancelClickListener(ClubManageChangeIntroduction introductionActivity, DialogBasic aDialog) {
        introduction = introductionActivity;
        dialog = aDialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike the confirm handler, nothing is popped here.
        dialog.dismiss();
    }

}
