package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Item_MyScore_Get_List;

import app.network.callback.LoadingCallback;

public class ItemShopPresenter$5 implements OnJMMResultListener {
    public final ItemShopPresenter presenter;
    public final LoadingCallback callback;

    public ItemShopPresenter$5(ItemShopPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Item_MyScore_Get_List result = (JMM_Item_MyScore_Get_List) jmm;
        if (result.Reply_ZZ_ResultCode == 0) {
            presenter.myScores = result.Reply_List_Score;
            // List_Reply_DontMore is negated, so true tells the caller more scores can be fetched.
            // Result code 0 replaces myScores, and other codes fail as NO_DATA.
            callback.onComplete(!result.List_Reply_DontMore, presenter.loading);
            return;
        }
        callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
    }
}
