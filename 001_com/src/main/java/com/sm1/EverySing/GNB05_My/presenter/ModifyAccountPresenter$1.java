package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing_IsExist;

import app.network.callback.LoadingCallback;

// 1. 이메일 가입 여부 확인
public class ModifyAccountPresenter$1 implements OnJMMResultListener {
    public final ModifyAccountPresenter presenter;
    public final JMM_User_SignIn_With_EverySing_IsExist existRequest;
    public final LoadingCallback callback;

    public ModifyAccountPresenter$1(ModifyAccountPresenter presenter, JMM_User_SignIn_With_EverySing_IsExist existRequest,
            LoadingCallback callback) {
        this.presenter = presenter;
        this.existRequest = existRequest;
        this.callback = callback;
    }

    /**
     * Reads the reply from the request passed to the constructor, not from the onResult target.
     * This listener must therefore be built with the same request object it listens to.
     */
    public void onExistChecked() {
        if (existRequest.isSuccess()) {
            if (existRequest.Reply_IsExist) {
                // A successful check sets emailExists on both branches, so an old value never
                // survives it.
                presenter.emailExists = true;
            } else {
                presenter.emailExists = false;
            }
            callback.onComplete(false, presenter.loadingContent);
        } else {
            // On failure emailExists keeps whatever value it had before.
            callback.onFailed(LoadingCallback.ErrorType.ETC, presenter.loadingContent);
        }
    }

    @Override
    public void onResult(JMM target) {
        JMM_User_SignIn_With_EverySing_IsExist jmm = (JMM_User_SignIn_With_EverySing_IsExist) target;
        onExistChecked();
    }
}
