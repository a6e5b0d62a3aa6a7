package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SpendingCheck_Get;
import com.cyrerio.everysing.server.structure.LSA2;

import app.network.callback.LoadingCallback;

public class ItemShopPresenter$9 implements OnJMMResultListener {
    public final ItemShopPresenter presenter;
    public final LoadingCallback callback;

    public ItemShopPresenter$9(ItemShopPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_SpendingCheck_Get result = (JMM_User_SpendingCheck_Get) jmm;
        if (result.Reply_ZZ_ResultCode == 0) {
            // With code 0, a spendable result completes. A refused result toasts the server
            // message, or a contest default string when the message is null or empty, and fails as
            // RESULT_FAIL.
            if (result.Reply_UserSpendableCheck) {
                callback.onComplete(false, presenter.loading);
            } else {
                JMProject_AndroidApp.toast(result.Reply_ZZ_ResultMessage == null || result.Reply_ZZ_ResultMessage.isEmpty() ? LSA2.Contest.Posting21_1.get() : result.Reply_ZZ_ResultMessage);
                callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loading);
            }
        } else {
            // Any other code uses a general default string instead and fails as NO_DATA. The
            // caller can therefore tell a refusal from an error by its ErrorType.
            JMProject_AndroidApp.toast(result.Reply_ZZ_ResultMessage == null || result.Reply_ZZ_ResultMessage.isEmpty() ? LSA2.Common.Dialog18.get() : result.Reply_ZZ_ResultMessage);
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
