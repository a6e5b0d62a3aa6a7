package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Point_History_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Alt point history listener. It mirrors the main one but writes pointHistoryListAlt and
 * hasMorePointHistoryAlt.
 */
public class MyCoinPointPresenter$7 implements OnJMMResultListener {
    public final LoadingCallback callback;

    public final MyCoinPointPresenter presenter;

    public MyCoinPointPresenter$7(MyCoinPointPresenter presenter, final LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM aJMM) {
        JMM_User_Point_History_Get_List message = (JMM_User_Point_History_Get_List) aJMM;
        // A non-zero code changes nothing and reports NO_DATA.
        if (message.Reply_ZZ_ResultCode == 0) {
            presenter.pointHistoryListAlt.add(message.Reply_List_PointHistory);
            presenter.lastPageSize = message.Reply_List_PointHistory.size();
            // For example, after a 20-row page not marked last, lastPageSize is 20 and onComplete
            // gets true.
            presenter.hasMorePointHistoryAlt = !message.isNoMoreList();
            this.callback.onComplete(presenter.hasMorePointHistoryAlt, presenter.loading);
            return;
        }
        this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
    }
}
