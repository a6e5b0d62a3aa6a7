package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Get_VIP;

import app.network.callback.LoadingCallback;

/**
 * VIP handler. Result code 0 writes the ticket info into the shared user info in Manager_User, not
 * into the presenter, then completes. Any other code fails as RESULT_FAIL.
 */
public class ItemShopPresenter$10 implements OnJMMResultListener {
    public final ItemShopPresenter presenter;
    public final LoadingCallback callback;

    public ItemShopPresenter$10(ItemShopPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_Get_VIP request = (JMM_User_Get_VIP) jmm;
        if (request.Reply_ZZ_ResultCode == 0) {
            Manager_User.userInfo.mUser.mUserVipTicketInfo = request.Reply_UserVipTicketInfo;
            callback.onComplete(false, presenter.loading);
            return;
        }
        callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loading);
    }
}
