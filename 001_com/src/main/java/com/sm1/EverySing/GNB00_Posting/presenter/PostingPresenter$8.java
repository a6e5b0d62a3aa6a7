package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Delete;

import app.network.callback.LoadingCallback;

/**
 * Result of a posting delete. Nothing held in the presenter is changed here.
 */
public  class PostingPresenter$8 implements OnJMMResultListener {
    public final PostingPresenter presenter;
    public final LoadingCallback callback;

    public PostingPresenter$8(PostingPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPosting_Delete response = (JMM_UserPosting_Delete) jmm;
        if (response.Reply_ZZ_ResultCode == 0) {
            // The callback decides what follows a delete.
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
