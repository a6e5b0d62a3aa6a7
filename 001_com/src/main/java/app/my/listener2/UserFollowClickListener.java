/*
 * Click listener of the follow button in a follower/following row. It builds a JMM_User_Follow
 * message from the opposite of the row's state and two user UUIDs: the current user from
 * Manager_User and the listed user. The message is sent through Tool_App's JMM sender, and the
 * reply is handled in the result listener below.
 */
package app.my.listener2;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.structure.SNUserFollow;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelFollow;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;

/**
 * Follows or unfollows a user from the follower/following list, the opposite of the row's state;
 * the row shows the new state once the server agrees, a refusal shows the server's message.
 */
public class UserFollowClickListener implements View.OnClickListener {
    public final ListViewItemMyChannelFollow row;
    public final SNUserFollow info;

    public UserFollowClickListener(ListViewItemMyChannelFollow row, SNUserFollow info) {
        this.row = row;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Without a network the click does nothing and shows no message.
        if (!JMProject_AndroidApp.isNetworkAvailable()) return;
        // Captured as final so the callback applies exactly the value that was sent, even if
        // row.isFollowing changes before the reply arrives.
        final boolean follow = !row.isFollowing;
        JMM_User_Follow message = new JMM_User_Follow();
        message.Call_IsFollow = follow;
        message.Call_UserUUID = Manager_User.getUserUUID();
        message.Call_UserUUID_Follow = info.mUser.mUserUUID;
        Tool_App.createJMMSender(message).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                // On success the row flag, the SNUserFollow entry and the list view are all set to
                // the same value, so a rebound row agrees with its data. On failure none of them
                // change and only the server's message is shown.
                if (jmm.isSuccess()) {
                    row.isFollowing = follow;
                    info.mIsFollow = follow;
                    row.userListView.setData(info.mUser, follow);
                } else {
                    JMProject_AndroidApp.toast(jmm.Reply_ZZ_ResultMessage);
                }
            }
        }).start();
    }
}
