/*
 * Handles a club modify reply for a type change. On success it stores the requested type, held
 * since construction, as presenter.clubType and completes; otherwise it fails with NO_DATA. The
 * club object's own mClubType is not changed, so the two can differ until the club total is loaded
 * again.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;
import com.cyrerio.everysing.server.message.JMM_Club_Modify;

import app.network.callback.LoadingCallback;

public class ClubTypeModifyCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final E_ClubType clubType;
    public final LoadingCallback callback;

    public ClubTypeModifyCallback(ClubInfoPresenter presenter, E_ClubType clubType, LoadingCallback callback) {
        this.presenter = presenter;
        this.clubType = clubType;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Modify reply = (JMM_Club_Modify) iJMM;
        if (reply.isSuccess()) {
            presenter.clubType = clubType;
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
