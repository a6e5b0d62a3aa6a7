/*
 * Opens the badge screen for the channel owner when the bound view is tapped, passing the owner's
 * UUID and nickname.
 */
package app.userchannel.listener;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelMainHeader;
import com.sm1.EverySing.GNB05_My.MyChannelBadgeMain;
import com.cyrerio.everysing.server.structure.SNUserChannel;

public class BadgeClickListener implements View.OnClickListener {
    private final SNUserChannel channel;

    public BadgeClickListener(ListViewItemUserChannelMainHeader header, final SNUserChannel channel){
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        // Both values are read from the channel captured at construction, not from the header.
        ContentStack.openContent(new MyChannelBadgeMain(channel.mUserUUID, channel.mUser.mNickName));
    }
}
