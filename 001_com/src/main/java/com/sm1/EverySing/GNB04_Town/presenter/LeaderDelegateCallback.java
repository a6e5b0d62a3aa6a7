/*
 * Handles a leader delegate reply by completing on success or failing with NO_DATA. No presenter
 * state changes here, so leaderUUID keeps the old leader until the club total is loaded again.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_LeaderDelegate;

import app.network.callback.LoadingCallback;

public class LeaderDelegateCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final LoadingCallback callback;

    public LeaderDelegateCallback(ClubInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        if (((JMM_Club_LeaderDelegate) iJMM).isSuccess()) {
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
