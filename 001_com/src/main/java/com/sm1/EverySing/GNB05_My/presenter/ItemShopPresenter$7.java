package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;
import com.cyrerio.everysing.server.structure.LSA2;

import app.network.callback.LoadingCallback;

public class ItemShopPresenter$7 implements OnJMMResultListener {
    public final ItemShopPresenter presenter;
    public final LoadingCallback callback;

    public ItemShopPresenter$7(ItemShopPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * The callback completes with true whether or not the check succeeded. On failure,
     * mIsUserVerified keeps its previous value and a toast shows the server message, or a default
     * string when that message is null or empty.
     */
    @Override
    public void onResult(JMM jmm) {
        JMM_User_Verification_Get result = (JMM_User_Verification_Get) jmm;
        if (result.isSuccess()) {
            presenter.mIsUserVerified = result.Reply_IsUserVerified;
        } else {
            JMProject_AndroidApp.toast(result.Reply_ZZ_ResultMessage == null || result.Reply_ZZ_ResultMessage.isEmpty() ? LSA2.Common.Dialog18.get() : result.Reply_ZZ_ResultMessage);
        }
        callback.onComplete(true, presenter.loading);
    }
}
