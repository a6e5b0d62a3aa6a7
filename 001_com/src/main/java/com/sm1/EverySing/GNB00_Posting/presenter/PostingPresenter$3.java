package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2$Detail;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewitemPostingCommentTimeline;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Block;

import app.posting.callback.PostingObserver;

/**
 * Result of a block request. view must be a ListViewitemPostingCommentTimeline whose data is
 * comment data.
 */
public  class PostingPresenter$3 implements OnJMMResultListener {
    public final PostingObserver view;
    public final String userName;

    public PostingPresenter$3(PostingPresenter presenter, PostingObserver view, String userName) {
        this.view = view;
        this.userName = userName;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_Block request = (JMM_User_Block) jmm;
        // A failed reply changes nothing and shows no message.
        if (request.isSuccess()) {
            ListViewitemPostingCommentTimeline view2 = (ListViewitemPostingCommentTimeline) view;
            ((ListViewitemPostingCommentTimeline.ListViewItem_Comment_Data) view2.getData()).aPostingComment.mIsBlock = false;
            JMProject_AndroidApp.toast(LSA2$Detail.UserChannel16_1.get(userName));
            Tool_App.postRefreshContents(205);
        }
    }
}
