/*
 * Click listener on a blocked user's club link. It opens ClubMain for that club together with the
 * current user's UUID from Manager_User.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemBlockUser;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUser;

import app.core.ContentStack;

/**
 * Opens the club of a blocked user; a user without a club does nothing.
 */
public class BlockUserClubListener implements View.OnClickListener {
    public final ListViewItemBlockUser row;
    public final SNUser user;

    public BlockUserClubListener(ListViewItemBlockUser row, SNUser user) {
        this.row = row;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // A missing club, or a club UUID of zero or below, ends the click here, so ClubMain is
        // only ever built with a positive club id.
        if (user.mClub == null || user.mClub.mClubUUID <= 0L) return;
        ContentStack.openContent(new ClubMain(user.mClub.mClubUUID, Manager_User.getUserUUID()));
    }
}
