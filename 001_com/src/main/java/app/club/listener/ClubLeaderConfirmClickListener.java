/*
 * Confirm button handler for a dialog on the leader change screen. A click dismisses the given
 * dialog and then pops the current content.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubManageChangeLeader;

import app.core.ContentStack;

public class ClubLeaderConfirmClickListener implements View.OnClickListener {
    public final ClubManageChangeLeader leader;
    public final DialogBasic dialog;

    public ClubLeaderConfirmClickListener(ClubManageChangeLeader leaderActivity, DialogBasic aDialog) {
        leader = leaderActivity;
        dialog = aDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Unlike ClubLeaderChangeClickListener, this pops only one content and sends no request.
        ContentStack.popContentWith(true);
    }
}
