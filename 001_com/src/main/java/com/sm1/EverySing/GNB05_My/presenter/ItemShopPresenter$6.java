package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_MyWallet_Get;

import app.network.callback.LoadingCallback;

public class ItemShopPresenter$6 implements OnJMMResultListener {
    public final ItemShopPresenter presenter;
    public final LoadingCallback callback;

    public ItemShopPresenter$6(ItemShopPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_MyWallet_Get request = (JMM_User_MyWallet_Get) jmm;
        // A null reply is treated like a failed one, so coinInfo is overwritten only by a
        // successful reply. Success completes with true.
        if (request == null || !request.isSuccess()) {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            return;
        }
        presenter.coinInfo = request.Reply_CoinInfo;
        callback.onComplete(true, presenter.loading);
    }
}
