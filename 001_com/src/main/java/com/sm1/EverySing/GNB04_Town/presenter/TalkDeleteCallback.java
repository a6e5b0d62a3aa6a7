/*
 * Handles a talk delete reply by completing on success or failing with NO_DATA. The presenter's
 * talks list is not changed here, so the deleted talk stays in it until loadTalks replaces the
 * list.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Delete;

import app.network.callback.LoadingCallback;

public class TalkDeleteCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final LoadingCallback callback;

    public TalkDeleteCallback(ClubInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Talk_Delete reply = (JMM_Club_Talk_Delete) iJMM;
        if (reply.isSuccess()) {
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
