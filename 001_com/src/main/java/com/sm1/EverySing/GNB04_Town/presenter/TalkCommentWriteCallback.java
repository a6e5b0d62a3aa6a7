/*
 * Handles a comment write reply. On success commentCount goes up by one and the callback
 * completes; otherwise it fails with NO_DATA. The new comment is not added to talkComments, so the
 * count can exceed the list's size until the list is loaded again.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Write;

import app.network.callback.LoadingCallback;

public class TalkCommentWriteCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final LoadingCallback callback;

    public TalkCommentWriteCallback(ClubInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Talk_Comment_Write reply = (JMM_Club_Talk_Comment_Write) iJMM;
        if (reply.isSuccess()) {
            presenter.commentCount++;
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
