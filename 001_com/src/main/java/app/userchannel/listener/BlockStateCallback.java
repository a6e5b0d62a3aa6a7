package app.userchannel.listener;

import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelMainHeader$5$1$1;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

/**
 * Runs after a block or unblock request. It syncs the block button with the presenter and logs the
 * matching event.
 */
public class BlockStateCallback extends LoadingCallback {

    private final ListViewItemUserChannelMainHeader$5$1$1 owner;

    public BlockStateCallback(final ListViewItemUserChannelMainHeader$5$1$1 owner){
        this.owner = owner;
    }

    @Override
    public void onComplete(boolean isSucceed, MLContent_Loading mlLoading) {
        // Uses the presenter's isBlocked rather than isSucceed, so the button matches the stored
        // state even when the request failed.
        owner.middle.outer.header.profileView.setBlockState(owner.middle.outer.header.aUserInfoPresenter.isBlocked);
        if (owner.middle.outer.header.aUserInfoPresenter.isBlocked) {
            AnalyticsEvents.logEventWithParam("channel_user_block", String.valueOf(owner.middle.outer.channel.mUserUUID));
        } else {
            AnalyticsEvents.logEventWithParam("channel_user_unblock", String.valueOf(owner.middle.outer.channel.mUserUUID));
        }
    }

}
