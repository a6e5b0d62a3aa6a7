package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Posting_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Adds one page of the first posting list to the presenter.
 */
public class FanDuPresenter$2 implements OnJMMResultListener {
    public final FanDuPresenter presenter;
    public final LoadingCallback callback;

    public FanDuPresenter$2(FanDuPresenter fanDuPresenter, LoadingCallback loadingCallback) {
        this.presenter = fanDuPresenter;
        this.callback = loadingCallback;
    }

    @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
    public void onResult(JMM jmm) {
        final JMM_ZZ_FantasticDuo_Posting_Get_List response = (JMM_ZZ_FantasticDuo_Posting_Get_List) jmm;
        if (response.Reply_ZZ_ResultCode == 0) {
            // Appends to the existing vector, so a reload has to clear postings first, for example
            // through reset(), or earlier pages stay in front.
            this.presenter.postings.add(response.Reply_List_Postings);
            this.presenter.hasMorePostings = !response.List_Reply_DontMore;
            this.presenter.lastPageSize = response.Reply_List_Postings.size();
            // The flag passed here is the inverse of List_Reply_DontMore, the same value stored in
            // hasMorePostings.
            this.callback.onComplete(!response.List_Reply_DontMore, null);
        } else {
            this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
        }
    }
}
