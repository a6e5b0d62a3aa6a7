package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.GNB00_Posting.PostingCommentEditor;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Modify;

import app.posting.callback.PostingEventHandler;

/**
 * Result of a comment edit. editor must be a PostingCommentEditor.
 */
public  class PostingPresenter$16 implements OnJMMResultListener {
    public final PostingEventHandler editor;

    public PostingPresenter$16(PostingPresenter presenter, PostingEventHandler editor) {
        this.editor = editor;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPostingComment_Modify request = (JMM_UserPostingComment_Modify) jmm;
        if (request.Reply_ZZ_ResultCode == 0) {
            PostingCommentEditor commentEditor = (PostingCommentEditor) editor;
            commentEditor.stopLoading();
            // Success closes the edit screen. Failure only stops loading so the user can retry.
            commentEditor.getMLActivity().finish();
            Tool_App.postRefreshContents(205);
        } else {
            ((PostingCommentEditor) editor).stopLoading();
        }
    }
}
