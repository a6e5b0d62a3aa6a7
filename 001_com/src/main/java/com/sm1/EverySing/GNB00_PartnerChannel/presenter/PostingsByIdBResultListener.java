/*
 * Handles a promotion user-posting list reply for one id key, merging the page into the
 * presenter's postingsMapB. It then updates hasMoreB and lastPageSize and notifies the loading
 * callback. The id is fixed at construction, so each listener instance files its reply under
 * exactly one key.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Promotion_UserPosting_Get_List_V2;

import app.network.callback.LoadingCallback;

public class PostingsByIdBResultListener implements OnJMMResultListener {
    private final PromotionPresenter presenter;
    private final Long id;
    private final LoadingCallback callback;

    public PostingsByIdBResultListener(PromotionPresenter presenter, Long id, LoadingCallback callback) {
        this.presenter = presenter;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Promotion_UserPosting_Get_List_V2 loadMessage = (JMM_Promotion_UserPosting_Get_List_V2) jmm;
        if (loadMessage.Reply_ZZ_ResultCode == 0) {
            // The first page for an id stores the reply's list object itself as the map value.
            // Later pages for the same id are added onto that stored vector.
            if (presenter.postingsMapB.containsKey(id)) {
                presenter.postingsMapB.get(id).add(loadMessage.Reply_List_UserPostings);
            } else {
                presenter.postingsMapB.put(id, loadMessage.Reply_List_UserPostings);
            }
            // hasMoreB is one flag for all ids and for postingsListB as well, so it holds the
            // paging state of the last reply rather than a per-id value.
            presenter.hasMoreB = !loadMessage.List_Reply_DontMore;
            presenter.lastPageSize = loadMessage.Reply_List_UserPostings.size();
            callback.onComplete(!loadMessage.List_Reply_DontMore, null);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
        }
    }
}
