/*
 * Toggles whether the current user follows the channel owner. A tap first goes through
 * Manager_Login.requireLogin. Inside its callback, the opposite of the presenter's follow flag is
 * sent as a JMM_User_Follow task. The task's result goes to
 * UserInfoPresenter.FollowResultListener, together with a LoadingCallback that refreshes the
 * follow button, shows a toast and logs an event.
 */
package app.userchannel.listener;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2.My;
import com.sm1.EverySing.GNB00_UserChannel.presenter.UserInfoPresenter;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

public class FollowClickListener implements View.OnClickListener {

    private final ListViewItemUserChannelMainHeader header;
    private final SNUserChannel channel;

    public FollowClickListener(ListViewItemUserChannelMainHeader header, final SNUserChannel channel){
        this.header = header;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
            @Override
            public void onLoginUpdated() {
                final UserInfoPresenter presenter = header.aUserInfoPresenter;
                // The request asks for the inverse of the current flag, so a followed user gets an
                // unfollow request and an unfollowed user gets a follow request.
                boolean follow = !presenter.isFollowing;
                LoadingCallback callback = new LoadingCallback() {
                    @Override
                    public void onComplete(boolean isSucceed, MLContent_Loading mlLoading) {
                        // The view, toast and event all use the presenter's flag at completion
                        // rather than the requested value, and isSucceed is not checked.
                        header.profileView.setFollowState(header.aUserInfoPresenter.isFollowing);
                        JMProject_AndroidApp.toast(header.aUserInfoPresenter.isFollowing ? My.Channel41.get(channel.mUser.mNickName) : My.Channel42.get(channel.mUser.mNickName));
                        if (header.aUserInfoPresenter.isFollowing) {
                            AnalyticsEvents.logEventWithParam("channel_user_follow", String.valueOf(channel.mUserUUID));
                        } else {
                            AnalyticsEvents.logEventWithParam("channel_user_unfollow", String.valueOf(channel.mUserUUID));
                        }
                    }
                };
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    // Offline taps send nothing and pass NETWORK_DISABLE, with the presenter's
                    // loading view, directly to onFailed.
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
                } else {
                    // Send the follow/unfollow request for the channel owner
                    JMM_User_Follow message = new JMM_User_Follow();
                    message.Call_IsFollow = follow;
                    // The sender is the logged-in user's UUID, and the target is the presenter's
                    // targetUserUuid rather than a field of the captured channel.
                    message.Call_UserUUID = Manager_User.getUserUUID();
                    message.Call_UserUUID_Follow = presenter.targetUserUuid;
                    Tool_App.createTask(message).setResultListener(new UserInfoPresenter.FollowResultListener(presenter, callback)).start();
                }
            }
        });
    }
}
