package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_AgeState_Get;

import app.network.callback.LoadingCallback;

public class ItemShopPresenter$8 implements OnJMMResultListener {
    public final ItemShopPresenter presenter;
    public final LoadingCallback callback;

    public ItemShopPresenter$8(ItemShopPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        // Age-state handler. Result code 0 sets isOver19 before completing with false. Any other
        // code fails as NO_DATA and leaves isOver19 unchanged.
        JMM_User_AgeState_Get result = (JMM_User_AgeState_Get) jmm;
        if (result.Reply_ZZ_ResultCode == 0) {
            presenter.isOver19 = result.Reply_AgeState_Over_19;
            callback.onComplete(false, presenter.loading);
            return;
        }
        callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
    }
}
