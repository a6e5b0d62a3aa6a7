/*
 * Handles the join request list reply. On success the reply list replaces presenter.joinRequests
 * and the callback completes with false as its first argument. On failure NO_DATA is reported and
 * the old list stays in place.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_JoinRequest_Get_List;

import app.network.callback.LoadingCallback;

public class JoinRequestListCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final LoadingCallback callback;

    public JoinRequestListCallback(ClubInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_JoinRequest_Get_List reply = (JMM_Club_JoinRequest_Get_List) iJMM;
        if (reply.isSuccess()) {
            presenter.joinRequests = reply.Reply_List_Requests;
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
