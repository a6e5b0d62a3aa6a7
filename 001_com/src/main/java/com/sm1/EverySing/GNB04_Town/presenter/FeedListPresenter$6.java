package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Town_Get_List_V2;

import app.network.callback.LoadingCallback;

/**
 * Result handler for a town list request whose reply replaces townLatestPostings.
 */
public class FeedListPresenter$6 implements OnJMMResultListener {
    public final FeedListPresenter presenter;
    public final LoadingCallback callback;

    public FeedListPresenter$6(FeedListPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Town_Get_List_V2 recvMessage = (JMM_Town_Get_List_V2) jmm;
        if (recvMessage.isSuccess()) {
            presenter.townLatestPostings = recvMessage.Reply_List_UserPostings;
            // The callback gets true while more items remain, and false on the last page.
            if (recvMessage.isNoMoreList()) {
                callback.onComplete(false, presenter.loadingView);
            } else {
                callback.onComplete(true, presenter.loadingView);
            }
        } else {
            // A failed reply leaves townLatestPostings unchanged.
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
        }
    }
}
