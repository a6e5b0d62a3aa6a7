package com.sm1.EverySing.GNB00_UserChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Follower_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Handles a follower-list page. It appends to presenter.followers and sets hasMoreFollowers, which
 * only resetUserChannel clears with the list.
 */
public class UserInfoPresenter$11 implements OnJMMResultListener  {
    public final LoadingCallback callback;
    public final UserInfoPresenter presenter;

    public UserInfoPresenter$11(UserInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_Follower_Get_List reply =((JMM_User_Follower_Get_List)jmm);
        if(reply.Reply_ZZ_ResultCode == 0) {
            // Result
            presenter.followers.add(reply.Reply_List_Follower);
            presenter.hasMoreFollowers = !reply.List_Reply_DontMore;
            // Overwrites the shared lastReplySize, whichever list last wrote it.
            presenter.lastReplySize = reply.Reply_List_Follower.size();

            callback.onComplete(!reply.List_Reply_DontMore,presenter.loadingView);
        } else {
            // Error
            callback.onFailed((LoadingCallback.ErrorType.NO_DATA),presenter.loadingView);
        }
    }
}
