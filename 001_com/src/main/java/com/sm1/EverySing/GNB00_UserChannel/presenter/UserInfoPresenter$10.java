package com.sm1.EverySing.GNB00_UserChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Following_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Handles a following-list page. It appends to presenter.followings and sets hasMoreFollowings,
 * which clearLists leaves alone.
 */
public class UserInfoPresenter$10 implements OnJMMResultListener {
    public final UserInfoPresenter presenter;
    public final LoadingCallback callback;

    public UserInfoPresenter$10(UserInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_Following_Get_List reply =((JMM_User_Following_Get_List)jmm);
        if(reply.Reply_ZZ_ResultCode == 0) {
            // Result
            presenter.followings.add(reply.Reply_List_Following);
            presenter.hasMoreFollowings = !reply.List_Reply_DontMore;
            // lastReplySize is shared with every other loader, so this overwrites their last size.
            presenter.lastReplySize = reply.Reply_List_Following.size();

            callback.onComplete(!reply.List_Reply_DontMore,presenter.loadingView);
        } else {
            // Error
            callback.onFailed((LoadingCallback.ErrorType.NO_DATA),presenter.loadingView);
        }
    }
}
