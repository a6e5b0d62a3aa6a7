/*
 * Handles a talk write reply. Success completes the callback and failure reports NO_DATA. Neither
 * talks nor lastTalkTime is changed, so the new talk appears in talks only after loadTalks
 * replaces the list.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Write;

import app.network.callback.LoadingCallback;

public class TalkWriteCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final LoadingCallback callback;

    public TalkWriteCallback(ClubInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Talk_Write reply = (JMM_Club_Talk_Write) iJMM;
        if (reply.isSuccess()) {
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
