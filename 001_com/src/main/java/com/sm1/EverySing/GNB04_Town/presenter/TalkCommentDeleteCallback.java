/*
 * Handles a comment delete reply. On success commentCount drops by one, with no lower bound, and
 * the callback completes; otherwise it fails with NO_DATA. talkComments is not edited here, so the
 * deleted entry stays in it until the comment list is loaded again.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Delete;

import app.network.callback.LoadingCallback;

public class TalkCommentDeleteCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final LoadingCallback callback;

    public TalkCommentDeleteCallback(ClubInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Talk_Comment_Delete reply = (JMM_Club_Talk_Comment_Delete) iJMM;
        if (reply.isSuccess()) {
            presenter.commentCount--;
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
