/*
 * Handles a club history list reply. Result code zero replaces presenter.histories, saves the
 * reply's last time in preferences and sets hasMoreHistories to the opposite of the no-more flag;
 * that same value goes to onComplete. Other codes fail with NO_DATA and leave all history state
 * unchanged.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Club_History_Get_List;

import app.network.callback.LoadingCallback;

public class HistoryListCallback implements OnJMMResultListener {

    public final ClubInfoPresenter presenter;
    public final LoadingCallback callback;

    public HistoryListCallback(ClubInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_History_Get_List sn = (JMM_Club_History_Get_List) iJMM;
        if (sn.Reply_ZZ_ResultCode == 0) {
            presenter.histories = sn.Reply_List_History;
            // This is the history last-call time, a preference separate from the unread history
            // time that loadUnreadStatus reads.
            Manager_Pref.CZZ_Club_History_Last_Call_Time.set(sn.Reply_LastTime);
            presenter.hasMoreHistories = !sn.List_Reply_DontMore;
            sn.Reply_List_History.size();
            callback.onComplete(presenter.hasMoreHistories, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
