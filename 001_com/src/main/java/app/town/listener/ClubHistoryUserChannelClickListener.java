/*
 * On tap, opens the channel of the club member tied to a history row, using the member's user UUID
 * with true as the second argument; only the member is kept.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageHistory1Line;
import com.cyrerio.everysing.server.structure.SNClubMember;

public class ClubHistoryUserChannelClickListener implements View.OnClickListener {
    public final SNClubMember member;

    public ClubHistoryUserChannelClickListener(ListViewItemClubManageHistory1Line line, SNClubMember member) {
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        UserChannelParent.openUserChannel(this.member.mUser.mUserUUID, true);
    }
}
