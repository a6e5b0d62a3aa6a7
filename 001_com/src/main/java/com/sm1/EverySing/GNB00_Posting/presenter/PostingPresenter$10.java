package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Report;

import app.network.callback.LoadingCallback;

/**
 * Result of a comment report. On success no further pages are signalled. Any failure code is
 * reported as NO_DATA.
 */
public  class PostingPresenter$10 implements OnJMMResultListener {
    public final PostingPresenter presenter;
    public final LoadingCallback callback;

    public PostingPresenter$10(PostingPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPostingComment_Report response = (JMM_UserPostingComment_Report) jmm;
        if (response.Reply_ZZ_ResultCode == 0) {
            // The shared loading view is passed so the callback can end it.
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
