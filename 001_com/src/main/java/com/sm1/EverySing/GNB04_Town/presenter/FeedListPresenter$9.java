package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Town_Club_Banner_Get;

import app.network.callback.LoadingCallback;

/**
 * Result handler for the club banner request. On success the single banner replaces
 * townClubBanner.
 */
public class FeedListPresenter$9 implements OnJMMResultListener {
    public final FeedListPresenter presenter;
    public final LoadingCallback callback;

    public FeedListPresenter$9(FeedListPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Town_Club_Banner_Get recvMessage = (JMM_Town_Club_Banner_Get) jmm;
        if (recvMessage.isSuccess()) {
            presenter.townClubBanner = recvMessage.Reply_TownClubBanner;
            // There is no paging here, so the callback always gets false as its first argument.
            callback.onComplete(false, presenter.loadingView);
        } else {
            // On failure the previous banner stays in place.
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
        }
    }
}
