/*
 * Click listener on the club info in the my-channel header. It opens ClubMain for the club of the
 * channel's owner.
 */
package app.my.listener2;

import android.view.View;

import com.cyrerio.everysing.server.structure.SNUserChannel;
import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelMainHeader;

import app.core.ContentStack;

/**
 * Opens the club of the channel owner from the my-channel header; no club, no action.
 */
public class MyChannelClubInfoClickListener implements View.OnClickListener {
    public final ListViewItemMyChannelMainHeader header;
    public final SNUserChannel channel;

    public MyChannelClubInfoClickListener(ListViewItemMyChannelMainHeader header, SNUserChannel channel) {
        this.header = header;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        // No club, or a club UUID of zero or below, ends the click before ClubMain is built.
        if (channel.mUser.mClub == null || channel.mUser.mClub.mClubUUID <= 0L) return;
        // The second argument is the channel's own user UUID, not Manager_User's current UUID as
        // BlockUserClubListener passes.
        ContentStack.openContent(new ClubMain(channel.mUser.mClub.mClubUUID, channel.mUserUUID));
    }
}
