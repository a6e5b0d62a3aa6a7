package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Report;

import app.network.callback.LoadingCallback;

/**
 * Result of a posting report. Success reports no further pages. Any failure code is NO_DATA.
 */
public  class PostingPresenter$7 implements OnJMMResultListener {
    public final PostingPresenter presenter;

    public final LoadingCallback callback;

    public PostingPresenter$7(PostingPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;

        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPosting_Report request = (JMM_UserPosting_Report) jmm;
        if (request.Reply_ZZ_ResultCode == 0) {
            // The shared loading view is passed so the callback can end it.
            callback.onComplete(false, presenter.loading);

        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
