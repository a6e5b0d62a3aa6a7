package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Modify;

import app.network.callback.LoadingCallback;

/**
 * Result of a posting edit. The presenter's posting is not updated here.
 */
public class PostingPresenter$9 implements OnJMMResultListener {
    public final PostingPresenter presenter;
    public final LoadingCallback callback;

    public PostingPresenter$9(PostingPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;

        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPosting_Modify request = (JMM_UserPosting_Modify) jmm;
        if (request.Reply_ZZ_ResultCode == 0) {
            // Any non-zero code is reported as NO_DATA.
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }

    }
}
