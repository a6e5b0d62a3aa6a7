package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Duet_Available;

import app.network.callback.LoadingCallback;

/**
 * Duet availability check. Only the result code is read, and any non-zero code is RESULT_FAIL.
 */
public  class PostingPresenter$17 implements OnJMMResultListener {
    public final PostingPresenter presenter;
    public final LoadingCallback callback;

    public PostingPresenter$17(PostingPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPosting_Duet_Available response = (JMM_UserPosting_Duet_Available) jmm;

        if (response.Reply_ZZ_ResultCode == 0) {
            // Reports no further pages and passes the shared loading view.
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loading);
        }
    }
}
