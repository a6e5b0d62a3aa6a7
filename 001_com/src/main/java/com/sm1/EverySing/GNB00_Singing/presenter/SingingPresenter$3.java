package com.sm1.EverySing.GNB00_Singing.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Song_Report;

import app.network.callback.LoadingCallback;

/**
 * Handles the song report reply with three outcomes: success, a server message, or NO_DATA.
 */
public class SingingPresenter$3 implements OnJMMResultListener {

    public final SingingPresenter presenter;
    public final LoadingCallback callback;

    public SingingPresenter$3(SingingPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Song_Report queried = (JMM_Song_Report) jmm;
        if (queried.isSuccess()) {
            callback.onComplete(false, presenter.loading);
        } else if(queried.Reply_ZZ_ResultCode == -10) {
            JMProject_AndroidApp.toast(queried.Reply_ZZ_ResultMessage);
            callback.onFailed(LoadingCallback.ErrorType.RESULT_MASSAGE, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
