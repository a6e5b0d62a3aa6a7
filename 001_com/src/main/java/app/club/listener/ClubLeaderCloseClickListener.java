/*
 * Click handler that only closes the leader change screen's confirmation dialog and sends no
 * request.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.GNB04_Town.ClubManageChangeLeader;

public class ClubLeaderCloseClickListener implements View.OnClickListener {

    public final ClubManageChangeLeader leader;

    public ClubLeaderCloseClickListener(ClubManageChangeLeader leader) {
        this.leader = leader;
    }

    @Override
    public void onClick(View view) {
        leader.confirmDialog.dismiss();
    }
}
