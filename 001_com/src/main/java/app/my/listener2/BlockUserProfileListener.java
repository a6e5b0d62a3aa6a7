/*
 * Click listener on the profile area of a block-list row. It pushes UserChannelMain for the row's
 * user onto the ContentStack.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB00_UserChannel.UserChannelMain;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemBlockUser;
import com.cyrerio.everysing.server.structure.SNUser;

import app.core.ContentStack;

/**
 * Opens the blocked user's channel from their row in the block list.
 */
public class BlockUserProfileListener implements View.OnClickListener {
    public final ListViewItemBlockUser row;
    public final SNUser user;

    public BlockUserProfileListener(ListViewItemBlockUser row, SNUser user) {
        this.row = row;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The channel screen is keyed only by the user's UUID, taken from the SNUser the listener
        // was built with.
        ContentStack.openContent(new UserChannelMain(user.mUserUUID));
    }
}
