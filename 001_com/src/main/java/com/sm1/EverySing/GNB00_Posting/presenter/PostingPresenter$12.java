package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA$Error;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Make;

import app.posting.callback.CommentListener;

/**
 * Result of posting a comment. view must be a PostingParent.
 */
public  class PostingPresenter$12 implements OnJMMResultListener {
    public final PostingPresenter presenter;
    public final CommentListener view;

    public PostingPresenter$12(PostingPresenter presenter, CommentListener view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResult(JMM jmm) {
        //댓글 등록
        JMM_UserPostingComment_Make request = (JMM_UserPostingComment_Make) jmm;
        if (request.Reply_ZZ_ResultCode == 0) {
            // Appended at the end of the held list. The comment count rises to match.
            presenter.comments.add(request.Reply_UserPostingComment);
            presenter.posting.mCount_Comment++;
            PostingParent postingParent = (PostingParent) view;
            postingParent.commentLayout.clearEditText();
            Tool_App.postRefreshContents(205);
            postingParent.stopLoading();
        } else {
            PostingParent postingParent = (PostingParent) view;
            // Input is cleared and loading stopped even on failure, so the typed text is lost.
            postingParent.commentLayout.clearEditText();
            postingParent.stopLoading();
            JMProject_AndroidApp.toast(LSA$Error.FailedByUnknownReason.get());
        }
    }
}
