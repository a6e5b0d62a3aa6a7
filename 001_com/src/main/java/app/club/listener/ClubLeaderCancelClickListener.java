/*
 * Cancel button handler for a dialog on the leader change screen. A click only dismisses the given
 * dialog and pops nothing.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubManageChangeLeader;

public class ClubLeaderCancelClickListener implements View.OnClickListener {
    public final ClubManageChangeLeader leader;
    public final DialogBasic dialog;

    public ClubLeaderCancelClickListener(ClubManageChangeLeader leaderActivity, DialogBasic aDialog) {
        leader = leaderActivity;
        dialog = aDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
