/*
 * On tap, opens the channel of a member in the club management list, using the member's user UUID
 * and true; the list item argument is not stored.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageMember;
import com.cyrerio.everysing.server.structure.SNClubMember;

public class ClubManageMemberChannelClickListener implements View.OnClickListener {
    public final SNClubMember member;

    public ClubManageMemberChannelClickListener(ListViewItemClubManageMember listView, SNClubMember member) {
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        UserChannelParent.openUserChannel(this.member.mUser.mUserUUID, true);
    }
}
