package com.sm1.EverySing.GNB00_UserChannel.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Follow;

import app.network.callback.LoadingCallback;

/**
 * On success it flips isFollowing rather than reading the state from the reply, so it relies on
 * the local flag matching the server.
 */
public class UserInfoPresenter$12 implements OnJMMResultListener {
    public final LoadingCallback callback;
    public final UserInfoPresenter presenter;

    public UserInfoPresenter$12(UserInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_Follow reply = (JMM_User_Follow)jmm;
        if(reply.isSuccess()){
            presenter.isFollowing = !presenter.isFollowing;
            callback.onComplete(false,presenter.loadingView);
        } else {
            // On failure the callback runs first, then the server message is shown as a toast.
            callback.onFailed(LoadingCallback.ErrorType.RESULT_MASSAGE,presenter.loadingView);
            JMProject_AndroidApp.toast(reply.Reply_ZZ_ResultMessage);
        }
    }
}
