/*
 * Handles a comment edit reply. On success it stores the text given at construction in
 * presenter.editedCommentText and completes; otherwise it fails with NO_DATA. The matching entry
 * in talkComments is not updated here.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Modify;

import app.network.callback.LoadingCallback;

public class TalkCommentModifyCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final String description;
    public final LoadingCallback callback;

    public TalkCommentModifyCallback(ClubInfoPresenter presenter, String description, LoadingCallback callback) {
        this.presenter = presenter;
        this.description = description;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Talk_Comment_Modify reply = (JMM_Club_Talk_Comment_Modify) iJMM;
        if (reply.isSuccess()) {
            presenter.editedCommentText = description;
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
