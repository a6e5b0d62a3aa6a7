package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Get_Information;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.network.callback.LoadingCallback;

/**
 * Result handler for the channel information request. On success it copies the following count and
 * the user's club UUID into the presenter.
 */
public class FeedListPresenter$1 implements OnJMMResultListener {
    public final FeedListPresenter presenter;
    public final LoadingCallback callback;

    public FeedListPresenter$1(FeedListPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_Channel_Get_Information information = (JMM_User_Channel_Get_Information) jmm;
        if (information.isSuccess()) {
            SNUserChannel channel = information.Reply_UserChannel;
            presenter.followingCount = channel.mCount_Following;
            presenter.clubUuid = channel.mUser.mClub.mClubUUID;
            // The callback runs only after both fields are written, so it can read them.
            callback.onComplete(false, presenter.loadingView);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
        }
    }
}
