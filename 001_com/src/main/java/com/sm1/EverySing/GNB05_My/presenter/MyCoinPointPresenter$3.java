package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Coin_History_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Works like the main coin history listener but writes only the Alt list and flag. lastPageSize is
 * shared, so this listener overwrites it too.
 */
public class MyCoinPointPresenter$3 implements OnJMMResultListener {
    public final LoadingCallback callback;
    public final MyCoinPointPresenter presenter;

    public MyCoinPointPresenter$3(MyCoinPointPresenter presenter, final LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM aJMM) {
        JMM_User_Coin_History_Get_List message = (JMM_User_Coin_History_Get_List) aJMM;
        // On a non-zero code nothing in the presenter changes, and the callback gets NO_DATA.
        if (message.Reply_ZZ_ResultCode == 0) {
            presenter.coinHistoryListAlt.add(message.Reply_List_CoinHistory);
            // For example, a reply marked no-more-list makes this false, and onComplete(false)
            // ends paging for the Alt list.
            presenter.hasMoreCoinHistoryAlt = !message.isNoMoreList();
            presenter.lastPageSize = message.Reply_List_CoinHistory.size();
            this.callback.onComplete(presenter.hasMoreCoinHistoryAlt, presenter.loading);
            return;
        }
        this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
    }
}
