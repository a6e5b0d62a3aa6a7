package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Item_Purchase_History_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Purchase history handler. The list is replaced only on success, but onComplete is called either
 * way, with true while more pages remain.
 */
public class ItemShopPresenter$4 implements OnJMMResultListener {
    public final ItemShopPresenter presenter;
    public final LoadingCallback callback;

    public ItemShopPresenter$4(ItemShopPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Item_Purchase_History_Get_List request = (JMM_Item_Purchase_History_Get_List) jmm;
        if (request.isSuccess()) {
            presenter.purchaseHistory = request.Reply_List_History;
        }
        if (request.isNoMoreList()) {
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onComplete(true, presenter.loading);
        }
    }
}
