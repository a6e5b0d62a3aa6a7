/*
 * Click listener on the badge area of the my-channel header. It pushes MyChannelBadgeMain for the
 * channel's owner onto the ContentStack.
 */
package app.my.listener2;

import android.view.View;

import com.cyrerio.everysing.server.structure.SNUserChannel;
import com.sm1.EverySing.GNB05_My.MyChannelBadgeMain;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelMainHeader;

import app.core.ContentStack;

/**
 * Opens the badge screen of the channel shown in the my-channel header.
 */
public class MyChannelBadgeClickListener implements View.OnClickListener {
    public final ListViewItemMyChannelMainHeader header;
    public final SNUserChannel channel;

    public MyChannelBadgeClickListener(ListViewItemMyChannelMainHeader header, SNUserChannel channel) {
        this.header = header;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        // Both the UUID and the nickname are read from channel.mUser at click time, so that user
        // object must be set on the channel when the click comes.
        ContentStack.openContent(new MyChannelBadgeMain(channel.mUser.mUserUUID, channel.mUser.mNickName));
    }
}
