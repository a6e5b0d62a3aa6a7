/*
 * Handles a promotion user-posting list reply by replacing presenter.starPostings with the
 * returned list. It then updates hasMoreStarPostings and lastPageSize and notifies the callback. A
 * nonzero result code reports NO_DATA and leaves the presenter unchanged.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Promotion_UserPosting_Get_List_V2;

import app.network.callback.LoadingCallback;

public class StarPostingsResultListener implements OnJMMResultListener {
    private final PromotionPresenter presenter;
    private final LoadingCallback callback;

    public StarPostingsResultListener(PromotionPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Promotion_UserPosting_Get_List_V2 loadMessage = (JMM_Promotion_UserPosting_Get_List_V2) jmm;
        if (loadMessage.Reply_ZZ_ResultCode == 0) {
            // Replacing the field drops any star postings loaded earlier, including those set by
            // the promotion info reply. starPostingsStale is not changed here.
            presenter.starPostings = loadMessage.Reply_List_UserPostings;
            presenter.hasMoreStarPostings = !loadMessage.List_Reply_DontMore;
            presenter.lastPageSize = presenter.starPostings.size();

            // The argument is true only when the reply's List_Reply_DontMore is false, matching
            // the value just stored in hasMoreStarPostings.
            callback.onComplete(!loadMessage.List_Reply_DontMore, null);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
        }
    }
}
