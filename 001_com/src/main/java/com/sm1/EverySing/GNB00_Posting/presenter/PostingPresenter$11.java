package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2$Common;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Delete;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

import app.posting.callback.PostingObserver;

/**
 * Result of a comment delete. The dialog is dismissed on both outcomes.
 */
public  class PostingPresenter$11 implements OnJMMResultListener {
    public final PostingPresenter presenter;
    public final SNUserPostingComment comment;
    public final PostingObserver view;
    public final DialogBasic dialog;

    public PostingPresenter$11(PostingPresenter presenter, SNUserPostingComment comment, PostingObserver view, DialogBasic dialog) {
        this.presenter = presenter;
        this.comment = comment;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPostingComment_Delete request = (JMM_UserPostingComment_Delete) jmm;
        if (request.Reply_ZZ_ResultCode == 0) {
            // Local removal and the count change happen only after the server confirms. The
            // posting must still be set.
            presenter.comments.removeElement(comment);
            presenter.posting.mCount_Comment--;
            dialog.dismiss();
            JMProject_AndroidApp.toast(LSA2$Common.Comment8.get());
            // Other screens refresh after the change.
            Tool_App.postRefreshContents(205);
        } else {
            dialog.dismiss();
            JMProject_AndroidApp.toast(LSA2$Common.Comment9.get());
        }
    }
}
