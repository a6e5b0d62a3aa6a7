/*
 * Loading callback run when the profile-picture delete completes. It redraws the my-channel header
 * from the presenter's current channel and badges.
 */
package app.my.listener2;

import com.cyrerio.everysing.server.structure.SNUserChannel;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;

/**
 * After the profile picture is deleted, binds the my-channel header again so it shows the default picture.
 */
public class ProfileDeleteCompleteListener extends LoadingCallback {
    public final ListViewItemMyChannelMainHeader header;

    public ProfileDeleteCompleteListener(ListViewItemMyChannelMainHeader header) {
        this.header = header;
    }

    @Override
    public void onComplete(boolean complete, MLContent_Loading loading) {
        // The channel is read from the presenter when the callback runs, not when the callback is
        // created, so the header shows whatever the presenter holds after the delete.
        SNUserChannel channel = header.aMyInfoPresenter.userChannel;
        // The whole header is bound again with the user, comment, follower and following counts
        // and badges, rather than just the picture.
        header.headerView.bind(channel.mUser, channel.mChannelComment, channel.mCount_Follower, channel.mCount_Following, header.aMyInfoPresenter.badges);
    }
}
