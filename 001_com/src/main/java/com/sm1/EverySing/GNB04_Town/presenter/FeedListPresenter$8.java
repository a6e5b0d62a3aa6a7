package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Fame_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Result handler for the fame list. Its reply replaces famePostings rather than adding to it.
 */
public class FeedListPresenter$8 implements OnJMMResultListener {
    public final FeedListPresenter presenter;
    public final LoadingCallback callback;

    public FeedListPresenter$8(FeedListPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPosting_Fame_Get_List recvMessage = (JMM_UserPosting_Fame_Get_List) jmm;
        if (recvMessage.isSuccess()) {
            presenter.famePostings = recvMessage.Reply_List_UserPostingFames;
            // This is the same more-items flag the other list handlers build with an if, here
            // negated directly from isNoMoreList.
            callback.onComplete(!recvMessage.isNoMoreList(), presenter.loadingView);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
        }
    }
}
