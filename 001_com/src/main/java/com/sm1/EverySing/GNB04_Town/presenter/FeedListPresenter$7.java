package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Town_ClubPosting_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Result handler for the club posting request, whose reply replaces clubPostings.
 */
public class FeedListPresenter$7 implements OnJMMResultListener {
    public final FeedListPresenter presenter;
    public final LoadingCallback callback;

    public FeedListPresenter$7(FeedListPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Town_ClubPosting_Get_List recvMessage = (JMM_Town_ClubPosting_Get_List) jmm;
        if (recvMessage.isSuccess()) {
            presenter.clubPostings = recvMessage.Reply_List_ClubUserPostings;
            // The callback gets true while more items remain, and false on the last page.
            if (recvMessage.isNoMoreList()) {
                callback.onComplete(false, presenter.loadingView);
            } else {
                callback.onComplete(true, presenter.loadingView);
            }
        } else {
            // A failed reply leaves clubPostings unchanged.
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
        }
    }
}
