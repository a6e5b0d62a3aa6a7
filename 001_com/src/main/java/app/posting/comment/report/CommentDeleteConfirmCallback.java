/*
 * Runs once Manager_User calls back after the user confirms deleting a comment on the posting
 * timeline. It reaches the timeline item, its presenter and the comment through timelineHolder.
 * When there is no network it closes the dialog and shows a toast. Otherwise it sends a
 * JMM_UserPostingComment_Delete request, and PostingPresenter.CommentDeleteResult handles the
 * result with the same dialog.
 */
package app.posting.comment.report;

import com.sm1.EverySing.Common.LSA2;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingPresenter;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewitemPostingCommentTimeline;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewitemPostingCommentTimeline$2;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewitemPostingCommentTimeline$2$1$1;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Delete;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

public class CommentDeleteConfirmCallback implements Manager_User.UserCallback {
    /**
     * Every value onComplete2 needs is reached from this holder: the timeline item, its presenter
     * and the comment being deleted.
     */
    public final ListViewitemPostingCommentTimeline$2$1$1 timelineHolder;
    /**
     * Dismissed here only on the offline path; on the online path it is handed to the result
     * listener instead.
     */
    public final DialogBasic dialog;

    public CommentDeleteConfirmCallback(ListViewitemPostingCommentTimeline$2$1$1 self, DialogBasic dialog) {
        this.timelineHolder = self;
        this.dialog = dialog;
    }

    @Override
    public void onComplete2() {
        ListViewitemPostingCommentTimeline$2 longClickListener = timelineHolder.this$2.this$1;
        ListViewitemPostingCommentTimeline timeline = longClickListener.this$0;
        PostingPresenter postingPresenter = timeline.aPostingPresenter;
        SNUserPostingComment comment = longClickListener.val$a.aPostingComment;
        // The network check runs before the request is built, so nothing is sent while offline.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            dialog.dismiss();
            JMProject_AndroidApp.toast(LSA2.Common.Comment9.get());
        } else {
            JMM_UserPostingComment_Delete delete = new JMM_UserPostingComment_Delete();
            // The request names the comment by its creation time and the posting's UUID; these are
            // the only two fields set here.
            delete.Call_DateTime_Created = comment.mDateTime_Created;
            delete.Call_UserPostingUUID = postingPresenter.posting.mUserPostingUUID.mUUID;
            Tool_App.createRequest(delete)
                    .setResultListener(new PostingPresenter.CommentDeleteResult(postingPresenter, comment, timeline, dialog))
                    .start();
        }
    }
}
