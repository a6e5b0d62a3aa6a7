/*
 * Loading callback for a block or unblock request. When loading ends, it copies the presenter's
 * block flag into the profile view and logs an analytics event naming the target user.
 */
package app.userchannel.listener;

import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.BlockClickListener;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

public class BlockStateCallback extends LoadingCallback {

    private final BlockClickListener owner;

    public BlockStateCallback(final BlockClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onComplete(boolean isSucceed, MLContent_Loading mlLoading) {
        // The flag comes from the presenter, not from isSucceed, so the view shows whatever block
        // state the presenter holds at completion.
        owner.header.profileView.setBlockState(owner.header.aUserInfoPresenter.isBlocked);
        if (owner.header.aUserInfoPresenter.isBlocked) {
            AnalyticsEvents.logEventWithParam("channel_user_block", String.valueOf(owner.aSNUserChannel.mUserUUID));
        } else {
            AnalyticsEvents.logEventWithParam("channel_user_unblock", String.valueOf(owner.aSNUserChannel.mUserUUID));
        }
    }

}
