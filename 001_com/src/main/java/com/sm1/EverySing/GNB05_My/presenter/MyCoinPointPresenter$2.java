package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Coin_History_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Result listener for the main coin history. Each successful page is appended to coinHistoryList.
 */
public class MyCoinPointPresenter$2 implements OnJMMResultListener {
    public final LoadingCallback callback;
    public final MyCoinPointPresenter presenter;

    public MyCoinPointPresenter$2(MyCoinPointPresenter presenter, final LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM aJMM) {
        JMM_User_Coin_History_Get_List message = (JMM_User_Coin_History_Get_List) aJMM;
        // A result code of 0 means success. Any other code leaves the list and flags unchanged and
        // reports NO_DATA.
        if (message.Reply_ZZ_ResultCode == 0) {
            presenter.coinHistoryList.add(message.Reply_List_CoinHistory);
            // This is set before onComplete, which is passed the updated flag.
            presenter.hasMoreCoinHistory = !message.isNoMoreList();
            presenter.lastPageSize = message.Reply_List_CoinHistory.size();
            this.callback.onComplete(presenter.hasMoreCoinHistory, presenter.loading);
            return;
        }
        this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
    }
}
