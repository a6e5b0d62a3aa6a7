/*
 * Opens the club main screen for a tapped town club posting. ClubMain receives the posting's club
 * UUID and the current user's UUID and is pushed through ContentStack. The list item passed to the
 * constructor is not stored.
 */
package app.town.listener;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownClub;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNClubUserPosting;

public class ClubMainOpenClickListener implements View.OnClickListener {
    public final SNClubUserPosting posting;

    public ClubMainOpenClickListener(ListViewItemTownClub listView, SNClubUserPosting posting) {
        this.posting = posting;
    }

    @Override
    public void onClick(View view) {
        ContentStack.openContent(new ClubMain(this.posting.mClub.mClubUUID, Manager_User.getUserUUID()));
    }
}
