/*
 * Handles a user-posting list reply by replacing presenter.songPostingsB with the returned list.
 * It then updates hasMoreSongPostingsB and lastPageSize and notifies the callback. A nonzero
 * result code reports NO_DATA and leaves the presenter unchanged.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;

import app.network.callback.LoadingCallback;

public class SongPostingsBResultListener implements OnJMMResultListener {
    private final PromotionPresenter presenter;
    private final LoadingCallback callback;

    public SongPostingsBResultListener(PromotionPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPosting_Get_List_V2 loadMessage = (JMM_UserPosting_Get_List_V2) jmm;
        if (loadMessage.Reply_ZZ_ResultCode == 0) {
            // The list is replaced rather than appended, so after each successful reply
            // songPostingsB holds only that page. lastPageSize then equals its count; for example,
            // 15 postings give 15.
            presenter.songPostingsB = loadMessage.Reply_List_UserPostings;
            presenter.hasMoreSongPostingsB = !loadMessage.List_Reply_DontMore;
            presenter.lastPageSize = presenter.songPostingsB.size();
            callback.onComplete(!loadMessage.List_Reply_DontMore, null);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
        }
    }
}
