/*
 * Handles the reply to a promotion user-posting list request. On success it adds the returned page
 * to the presenter's postingsListA, updates the shared paging fields and notifies the loading
 * callback. A nonzero result code reports NO_DATA and leaves the presenter unchanged.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Promotion_UserPosting_Get_List_V2;

import app.network.callback.LoadingCallback;

public class PostingsAResultListener implements OnJMMResultListener {
    private final PromotionPresenter presenter;
    private final LoadingCallback callback;

    public PostingsAResultListener(PromotionPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Promotion_UserPosting_Get_List_V2 loadMessage = (JMM_Promotion_UserPosting_Get_List_V2) jmm;
        // A result code of 0 is the only success case. For example, a reply with
        // List_Reply_DontMore true sets hasMoreA to false and passes false to onComplete.
        if (loadMessage.Reply_ZZ_ResultCode == 0) {
            presenter.postingsListA.add(loadMessage.Reply_List_UserPostings);
            presenter.hasMoreA = !loadMessage.List_Reply_DontMore;
            // lastPageSize is written by every list listener in this package, so it holds the size
            // of whichever reply arrived last.
            presenter.lastPageSize = loadMessage.Reply_List_UserPostings.size();
            callback.onComplete(!loadMessage.List_Reply_DontMore, null);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
        }
    }
}
