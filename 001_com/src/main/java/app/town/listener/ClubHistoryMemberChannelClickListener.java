/*
 * Opens the user channel of the club member shown in a history row when the row is tapped, passing
 * the member's user UUID and true; the row given to the constructor is not stored.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageHistory1Line;
import com.cyrerio.everysing.server.structure.SNClubMember;

public class ClubHistoryMemberChannelClickListener implements View.OnClickListener {
    public final SNClubMember member;

    public ClubHistoryMemberChannelClickListener(ListViewItemClubManageHistory1Line line, SNClubMember member) {
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        UserChannelParent.openUserChannel(this.member.mUser.mUserUUID, true);
    }
}
