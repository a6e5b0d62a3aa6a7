package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Item_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Item list handler. On success it replaces presenter.items and completes with false. On any other
 * result it fails as NO_DATA, and items keep their old contents.
 */
public class ItemShopPresenter$1 implements OnJMMResultListener {
    public final ItemShopPresenter presenter;
    public final LoadingCallback callback;

    public ItemShopPresenter$1(ItemShopPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Item_Get_List request = (JMM_Item_Get_List) jmm;
        if (request.isSuccess()) {
            presenter.items = request.Reply_List_Items;
            callback.onComplete(false, presenter.loading);
            return;
        }
        callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
    }
}
