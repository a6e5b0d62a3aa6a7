package com.sm1.EverySing.GNB00_UserChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Block;

import app.network.callback.LoadingCallback;

/**
 * On success it flips isBlocked without reading the reply. On failure isBlocked is kept and no
 * message is shown.
 */
public class UserInfoPresenter$13 implements OnJMMResultListener {
    public final LoadingCallback callback;
    public final UserInfoPresenter presenter;

    public UserInfoPresenter$13(UserInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_Block reply = (JMM_User_Block)jmm;
        if(reply.isSuccess()){
            presenter.isBlocked = !presenter.isBlocked;
            callback.onComplete(false,presenter.loadingView);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA,presenter.loadingView);
        }
    }
}
