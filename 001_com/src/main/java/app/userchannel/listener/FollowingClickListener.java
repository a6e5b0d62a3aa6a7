/*
 * Opens the following list for the channel owner on tap, passing the header's user info presenter
 * along with the owner's UUID.
 */
package app.userchannel.listener;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelMainHeader;
import com.sm1.EverySing.GNB05_My.MyChannelFollowing;
import com.cyrerio.everysing.server.structure.SNUserChannel;

public class FollowingClickListener implements View.OnClickListener {
    private final ListViewItemUserChannelMainHeader header;
    private final SNUserChannel channel;

    public FollowingClickListener(ListViewItemUserChannelMainHeader header, final SNUserChannel channel){
        this.header = header;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        // The UUID comes from channel.mUser, while the presenter is read from the header at tap
        // time.
        ContentStack.openContent(new MyChannelFollowing(channel.mUser.mUserUUID, header.aUserInfoPresenter));
    }
}
