package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;

import app.network.callback.LoadingCallback;

/**
 * Stores the reply for the first user-posting list.
 */
public class FanDuPresenter$7 implements OnJMMResultListener {
    public final FanDuPresenter presenter;
    public final LoadingCallback callback;

    public FanDuPresenter$7(FanDuPresenter fanDuPresenter, LoadingCallback loadingCallback) {
        this.presenter = fanDuPresenter;
        this.callback = loadingCallback;
    }

    @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
    public void onResult(JMM jmm) {
        final JMM_UserPosting_Get_List_V2 response = (JMM_UserPosting_Get_List_V2) jmm;
        if (response.Reply_ZZ_ResultCode == 0) {
            // Replaces the list rather than appending to it, so only the latest reply's postings
            // are kept, and clearUserPostings() is not needed before a reload.
            this.presenter.userPostings = response.Reply_List_UserPostings;
            this.presenter.hasMoreFirstUserPostings = !response.List_Reply_DontMore;
            this.presenter.lastPageSize = response.Reply_List_UserPostings.size();
            // The flag passed here is the inverse of List_Reply_DontMore.
            this.callback.onComplete(!response.List_Reply_DontMore, null);
        } else {
            this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
        }
    }
}
