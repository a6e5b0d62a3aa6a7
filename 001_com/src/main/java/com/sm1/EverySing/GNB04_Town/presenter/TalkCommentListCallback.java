/*
 * Handles a talk comment list reply. On success the reply's last comment time and list replace the
 * presenter's, commentCount is reset to the list's size, and onComplete gets true when more
 * comments remain. For example, a reply of 20 comments sets commentCount to 20 and discards
 * earlier increments and decrements.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Get_List;

import app.network.callback.LoadingCallback;

public class TalkCommentListCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final LoadingCallback callback;

    public TalkCommentListCallback(ClubInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Talk_Comment_Get_List reply = (JMM_Club_Talk_Comment_Get_List) iJMM;
        if (reply.isSuccess()) {
            presenter.lastCommentTime = reply.Reply_LastTalkCommentTime;
            presenter.talkComments = reply.Reply_List_ClubTalkComments;
            presenter.commentCount = presenter.talkComments.size();
            if (reply.isNoMoreList()) {
                callback.onComplete(false, presenter.loading);
            } else {
                callback.onComplete(true, presenter.loading);
            }
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
