package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.cyrerio.everysing.server.message.JMM_User_Disconnect_From_KaKaoTalk;

import app.network.callback.LoadingCallback;

// 8. 카카오 연동 해제
public class ModifyAccountPresenter$8 implements OnJMMResultListener {
    public final ModifyAccountPresenter presenter;
    public final LoadingCallback callback;

    public ModifyAccountPresenter$8(ModifyAccountPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * On success a confirmation toast is shown before onComplete. kakaoLinked is not cleared here,
     * so it keeps its value after the link is removed.
     */
    @Override
    public void onResult(JMM target) {
        JMM_User_Disconnect_From_KaKaoTalk jmm = (JMM_User_Disconnect_From_KaKaoTalk) target;
        if (jmm.isSuccess()) {
            JMProject_AndroidApp.toast(LSA2.My.Setting34_3.get());
            callback.onComplete(false, presenter.loadingContent);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loadingContent);
        }
    }
}
