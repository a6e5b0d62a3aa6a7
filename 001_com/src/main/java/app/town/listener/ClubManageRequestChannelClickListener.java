/*
 * Opens the channel of the user who sent a join request when its row is tapped, passing the
 * request's user UUID with true as the second argument.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageRequest;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

public class ClubManageRequestChannelClickListener implements View.OnClickListener {
    public final SNClubJoinRequest request;

    public ClubManageRequestChannelClickListener(ListViewItemClubManageRequest listView, SNClubJoinRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        UserChannelParent.openUserChannel(this.request.mUser.mUserUUID, true);
    }
}
