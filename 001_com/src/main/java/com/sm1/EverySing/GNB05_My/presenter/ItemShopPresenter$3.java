package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Item_Purchase_Insert;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;

public class ItemShopPresenter$3 implements OnJMMResultListener {
    public final ItemShopPresenter presenter;
    public final LoadingCallback callback;

    public ItemShopPresenter$3(ItemShopPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Item_Purchase_Insert request = (JMM_Item_Purchase_Insert) jmm;
        if (request.Reply_ZZ_ResultCode == 0) {
            callback.onComplete(false, presenter.loading);
        } else if (request.Reply_ZZ_ResultCode == -10) {
            JMProject_AndroidApp.toast(request.Reply_ZZ_ResultMessage);
            ContentStack.popContent();
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
