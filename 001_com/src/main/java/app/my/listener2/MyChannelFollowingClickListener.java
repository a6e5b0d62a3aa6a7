/*
 * Click handler that pushes the following list for the channel's user onto the content stack. The
 * header's presenter is handed to it, so both screens hold the same presenter.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyChannelFollowing;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelMainHeader;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.core.ContentStack;

public class MyChannelFollowingClickListener implements View.OnClickListener {
    public final ListViewItemMyChannelMainHeader header;
    public final SNUserChannel channel;

    public MyChannelFollowingClickListener(ListViewItemMyChannelMainHeader header, SNUserChannel channel) {
        this.header = header;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        // Each tap creates a fresh screen from channel.mUser, which must not be null.
        MyChannelFollowing content = new MyChannelFollowing(channel.mUser.mUserUUID, header.aMyInfoPresenter);
        ContentStack.openContent(content);
    }
}
