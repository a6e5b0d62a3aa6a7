package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Follow;

import app.network.callback.LoadingCallback;

/**
 * Result listener for a follow request. The presenter argument is not kept.
 */
public class FanDuPresenter$10 implements OnJMMResultListener {
    public final LoadingCallback callback;

    public FanDuPresenter$10(FanDuPresenter fanDuPresenter, LoadingCallback loadingCallback) {
        this.callback = loadingCallback;
    }

    @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
    public void onResult(JMM jmm) {
        final JMM_User_Follow reply1 = (JMM_User_Follow) jmm;
        if (reply1.isSuccess()) {
            this.callback.onComplete(false, null);
            return;
        }

        // The callback is told of the failure first, and then the server's message is shown as a
        // toast.
        this.callback.onFailed(LoadingCallback.ErrorType.RESULT_MASSAGE, null);
        JMProject_AndroidApp.toast(reply1.Reply_ZZ_ResultMessage);
    }
}
