package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Town_Get_List_V2;

import app.network.callback.LoadingCallback;

/**
 * Result handler for a town list request, built with the refresh flag of that request.
 */
public class FeedListPresenter$4 implements OnJMMResultListener {
    public final LoadingCallback callback;
    public final boolean refresh;
    public final FeedListPresenter presenter;

    public FeedListPresenter$4(FeedListPresenter presenter, boolean refresh, LoadingCallback callback) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Town_Get_List_V2 recvMessage = (JMM_Town_Get_List_V2) jmm;
        if (recvMessage.isSuccess()) {
            // the flag decides which of the two town lists receives the result
            if (refresh) {
                presenter.townPostingsPrimary = recvMessage.Reply_List_UserPostings;
            } else {
                presenter.townPostingsSecondary = recvMessage.Reply_List_UserPostings;
            }
            // The callback's first argument is true while the server reports more items, and false
            // once isNoMoreList holds.
            if (recvMessage.isNoMoreList()) {
                callback.onComplete(false, presenter.loadingView);
            } else {
                callback.onComplete(true, presenter.loadingView);
            }
        } else {
            // On failure both town lists keep their previous contents.
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
        }
    }
}
