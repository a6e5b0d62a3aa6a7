package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Delete;

import app.network.callback.LoadingCallback;

// 4. 구글 계정 삭제
public class ModifyAccountPresenter$4 implements OnJMMResultListener {
    public final ModifyAccountPresenter presenter;
    public final LoadingCallback callback;

    public ModifyAccountPresenter$4(ModifyAccountPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Reports only the outcome of deleting the Google account. No presenter field changes, so
     * googleEmail keeps its earlier value after either result.
     */
    @Override
    public void onResult(JMM target) {
        JMM_User_Service_Google_Delete jmm = (JMM_User_Service_Google_Delete) target;
        if (jmm.isSuccess()) {
            callback.onComplete(false, presenter.loadingContent);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loadingContent);
        }
    }
}
