/*
 * Click listener on a follower/following row. Unlike UserFollowClickListener, which changes the
 * follow state, this one only navigates to the listed user's channel.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB00_UserChannel.UserChannelMain;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelFollow;
import com.cyrerio.everysing.server.structure.SNUserFollow;

import app.core.ContentStack;

/**
 * Opens the channel of a user in the follower/following list.
 */
public class UserItemClickListener implements View.OnClickListener {
    public final ListViewItemMyChannelFollow row;
    public final SNUserFollow info;

    public UserItemClickListener(ListViewItemMyChannelFollow row, SNUserFollow info) {
        this.row = row;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The channel is keyed by the listed user's UUID, taken from the SNUserFollow entry.
        ContentStack.openContent(new UserChannelMain(info.mUser.mUserUUID));
    }
}
