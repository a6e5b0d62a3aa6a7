package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Item_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Coin item listener. Unlike the history listeners, it replaces coinItemList with the reply list
 * instead of appending to it.
 */
public class MyCoinPointPresenter$4 implements OnJMMResultListener {
    public final LoadingCallback callback;

    public final MyCoinPointPresenter presenter;

    public MyCoinPointPresenter$4(MyCoinPointPresenter presenter, final LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM aJMM) {
        JMM_User_Coin_Item_Get_List message = (JMM_User_Coin_Item_Get_List) aJMM;
        // A failed reply leaves the existing coinItemList in place and reports NO_DATA.
        if (message.isSuccess()) {
            presenter.coinItemList = message.Reply_List_CoinItem;
            if (message.isNoMoreList()) {
                this.callback.onComplete(false, presenter.loading);
            } else {
                this.callback.onComplete(true, presenter.loading);
            }
        } else {
            this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
