package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Posting_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Adds one page to postingsByKeyB under the key given at construction.
 */
public class FanDuPresenter$6 implements OnJMMResultListener {
    public final FanDuPresenter presenter;
    public final Long key;
    public final LoadingCallback callback;

    public FanDuPresenter$6(FanDuPresenter fanDuPresenter, Long l, LoadingCallback loadingCallback) {
        this.presenter = fanDuPresenter;
        this.key = l;
        this.callback = loadingCallback;
    }

    @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
    public void onResult(JMM jmm) {
        final JMM_ZZ_FantasticDuo_Posting_Get_List response = (JMM_ZZ_FantasticDuo_Posting_Get_List) jmm;
        if (response.Reply_ZZ_ResultCode == 0) {
            // The first reply for a key becomes the stored vector itself, and later replies are
            // appended to it. The map entry and that first reply therefore share one vector, and
            // only reset() removes the entry.
            if (this.presenter.postingsByKeyB.containsKey(this.key)) {
                this.presenter.postingsByKeyB.get(this.key).add(response.Reply_List_Postings);
            } else {
                this.presenter.postingsByKeyB.put(this.key, response.Reply_List_Postings);
            }
            this.presenter.lastPageSize = response.Reply_List_Postings.size();
            this.presenter.hasMorePostingsSecond = !response.List_Reply_DontMore;
            // The flag passed here is the inverse of List_Reply_DontMore.
            this.callback.onComplete(!response.List_Reply_DontMore, null);
        } else {
            this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
        }
    }
}
