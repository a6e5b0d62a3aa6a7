/*
 * Click handler that opens the follower list for the channel's user as new content on the stack.
 * It passes along the header's presenter, so the new screen works with the same presenter object.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyChannelFollower;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelMainHeader;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.core.ContentStack;

public class MyChannelFollowerClickListener implements View.OnClickListener {
    public final ListViewItemMyChannelMainHeader header;
    public final SNUserChannel channel;

    public MyChannelFollowerClickListener(ListViewItemMyChannelMainHeader header, SNUserChannel channel) {
        this.header = header;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        // A new screen is built on each tap from channel.mUser, which must be non-null.
        MyChannelFollower content = new MyChannelFollower(channel.mUser.mUserUUID, header.aMyInfoPresenter);
        ContentStack.openContent(content);
    }
}
