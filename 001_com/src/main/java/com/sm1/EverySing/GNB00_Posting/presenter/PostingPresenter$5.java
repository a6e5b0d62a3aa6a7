package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Appends one comment page to the presenter's list.
 */
public class PostingPresenter$5 implements OnJMMResultListener {
    public final PostingPresenter presenter;
    public final LoadingCallback callback;

    public PostingPresenter$5(PostingPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPostingComment_Get_List response = (JMM_UserPostingComment_Get_List) jmm;
        if(response.Reply_ZZ_ResultCode==0){
            presenter.comments.add(response.Reply_List_UserPostingComments);
            presenter.hasMoreComments = !response.List_Reply_DontMore;
            presenter.lastPageSize = response.Reply_List_UserPostingComments.size();
            // Both branches call onComplete so loading always ends. On failure the previous
            // hasMoreComments value is passed unchanged.
            callback.onComplete(presenter.hasMoreComments, presenter.loading);
        }else{
            callback.onComplete(presenter.hasMoreComments, presenter.loading);
        }
    }
}
