package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignLeave;

import app.network.callback.LoadingCallback;

// 6. 회원 탈퇴
public class ModifyAccountPresenter$6 implements OnJMMResultListener {
    public final ModifyAccountPresenter presenter;
    public final LoadingCallback callback;

    public ModifyAccountPresenter$6(ModifyAccountPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Reports only the result of leaving the service. No presenter field is touched, and the
     * caller decides what follows onComplete.
     */
    @Override
    public void onResult(JMM target) {
        JMM_User_SignLeave jmm = (JMM_User_SignLeave) target;
        if (jmm.isSuccess()) {
            callback.onComplete(false, presenter.loadingContent);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loadingContent);
        }
    }
}
