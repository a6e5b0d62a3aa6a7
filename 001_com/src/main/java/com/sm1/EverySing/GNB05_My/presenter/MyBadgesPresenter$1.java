package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Badge_Get_List;

import app.network.callback.LoadingCallback;

public class MyBadgesPresenter$1 implements OnJMMResultListener {
    public final MyBadgesPresenter presenter;
    public final LoadingCallback callback;

    public MyBadgesPresenter$1(MyBadgesPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * On success both vectors are replaced by the reply's own lists, so the presenter holds the
     * same list objects as the reply.
     */
    @Override
    public void onResult(JMM target) {
        JMM_User_Badge_Get_List jmm = (JMM_User_Badge_Get_List) target;
        if (jmm.isSuccess()) {
            presenter.battleBadges = jmm.Reply_List_BattleBadges;
            presenter.rewardBadges = jmm.Reply_List_RewardBadges;
            callback.onComplete(false, presenter.loadingContent);
        } else {
            // On failure the earlier lists stay in place and NO_DATA is reported.
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingContent);
        }
    }
}
