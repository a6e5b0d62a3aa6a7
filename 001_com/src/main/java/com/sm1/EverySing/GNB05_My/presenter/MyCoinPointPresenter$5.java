package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Point_Get;

import app.network.callback.LoadingCallback;

/**
 * Point info listener. pointInfo stays null until the first successful reply stores
 * Reply_PointInfo.
 */
public class MyCoinPointPresenter$5 implements OnJMMResultListener {
    public final LoadingCallback callback;

    public final MyCoinPointPresenter presenter;

    public MyCoinPointPresenter$5(MyCoinPointPresenter presenter, final LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM aJMM) {
        JMM_User_Point_Get message = (JMM_User_Point_Get) aJMM;
        if (message.isSuccess()) {
            presenter.pointInfo = message.Reply_PointInfo;
            // More pages are reported only when the reply is not marked no-more-list; a failed
            // reply reports NO_DATA.
            if (message.isNoMoreList()) {
                this.callback.onComplete(false, presenter.loading);
            } else {
                this.callback.onComplete(true, presenter.loading);
            }
        } else {
            this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
