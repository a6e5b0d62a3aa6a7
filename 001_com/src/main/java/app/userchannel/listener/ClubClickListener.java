/*
 * Opens the club screen when the bound view is tapped, using the channel owner's club UUID
 * together with the owner's user UUID.
 */
package app.userchannel.listener;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelMainHeader;
import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.cyrerio.everysing.server.structure.SNUserChannel;

public class ClubClickListener implements View.OnClickListener {
    private final SNUserChannel channel;

    public ClubClickListener(ListViewItemUserChannelMainHeader header, final SNUserChannel channel){
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        // The club id is read through channel.mUser.mClub at tap time.
        ContentStack.openContent(new ClubMain(channel.mUser.mClub.mClubUUID, channel.mUserUUID));
    }
}
