package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Point_History_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Main point history listener. Each page is appended to pointHistoryList, and its size goes into
 * the shared lastPageSize.
 */
public class MyCoinPointPresenter$6 implements OnJMMResultListener {
    public final LoadingCallback callback;
    public final MyCoinPointPresenter presenter;

    public MyCoinPointPresenter$6(MyCoinPointPresenter presenter, final LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM aJMM) {
        JMM_User_Point_History_Get_List message = (JMM_User_Point_History_Get_List) aJMM;
        // A result code of 0 means success. Otherwise the list, flag and lastPageSize stay as they
        // were, and NO_DATA is reported.
        if (message.Reply_ZZ_ResultCode == 0) {
            presenter.pointHistoryList.add(message.Reply_List_PointHistory);
            presenter.lastPageSize = message.Reply_List_PointHistory.size();
            // This must be set before onComplete, which receives the flag.
            presenter.hasMorePointHistory = !message.isNoMoreList();
            this.callback.onComplete(presenter.hasMorePointHistory, presenter.loading);
            return;
        }
        this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
    }
}
