package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Inquiry;

import app.network.callback.LoadingCallback;

/**
 * Result handler for an inquiry reply, using the same rule as the inline listener. Result code 0
 * completes with false, and anything else fails as NO_DATA.
 */
public class CustomerCenterPresenter$2 implements OnJMMResultListener {
    public final CustomerCenterPresenter presenter;
    public final LoadingCallback callback;

    public CustomerCenterPresenter$2(CustomerCenterPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_Inquiry request = (JMM_User_Inquiry) jmm;
        if (request.Reply_ZZ_ResultCode == 0) {
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
