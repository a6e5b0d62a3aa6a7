/*
 * Deletes a club talk comment when a user callback reaches onComplete2. It builds a club comment
 * delete message from the presenter's club UUID and the comment's two creator keys, then sends it
 * through Tool_App. On completion it posts refreshes, closes the loading dialog and shows a
 * success toast; on failure it closes the dialog and shows a failure toast. Without network the
 * failure path runs at once and no message is built or sent.
 */
package app.town.listener;

import com.sm1.EverySing.GNB04_Town.presenter.TalkCommentDeleteCallback;
import com.sm1.EverySing.Common.LSA2;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewitemClubCommentTimeline;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Delete;
import com.cyrerio.everysing.server.structure.SNClubTalkComment;

import app.network.callback.LoadingCallback;

public class CommentDeleteCallback implements Manager_User.UserCallback {

    public final ListViewitemClubCommentTimeline timeline;
    public final SNClubTalkComment comment;
    public final DialogBasic dialog;

    /**
     * The loading dialog is kept so both outcomes of the delete can close it.
     */
    public CommentDeleteCallback(ListViewitemClubCommentTimeline timeline, SNClubTalkComment comment, DialogBasic loadingDialog) {
        this.timeline = timeline;
        this.comment = comment;
        dialog = loadingDialog;
    }

    @Override
    public void onComplete2() {
        // The timeline item holds the presenter; the comment is the one its row showed.
        ClubInfoPresenter presenter = timeline.aClubInfoPresenter;
        // The club UUID and both comment keys are read before any request is built, so the message
        // carries the values held when onComplete2 ran.
        long clubUUID = presenter.club.mClubUUID;
        String commentCreatedUserUUID = comment.mDateTime_CommentCreated_UserUUID;
        String talkCreatedUserUUID = comment.mTalkCreatedTime_UserUUID;
        LoadingCallback callback = new LoadingCallback() {

            @Override
            public void onComplete(boolean isSuccessful, MLContent_Loading loading) {
                // isSuccessful is not checked. Both refreshes post, club talk then club state, before
                // the dialog closes.
                Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubTalkChanged);
                Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                dialog.dismiss();
                // The success toast shows after the dialog has been dismissed.
                JMProject_AndroidApp.toast(LSA2.Common.Comment8.get());
            }

            @Override
            public void onFailed(ErrorType eErrorType, MLContent_Loading loading) {
                // super.onFailed runs first, so the base LoadingCallback failure handling happens
                // before the dialog closes and the failure toast appears.
                super.onFailed(eErrorType, loading);
                dialog.dismiss();
                JMProject_AndroidApp.toast(LSA2.Common.Comment9.get());
            }
        };
        // Connectivity is checked before anything is built. When offline, onFailed is called
        // directly with NETWORK_DISABLE and the presenter's loading content, so the user sees the
        // same dismissal and failure toast and the presenter's talkCommentDeleteRequest is left
        // unchanged.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            // the presenter keeps the pending delete message; its listener reports back to the callback
            JMM_Club_Talk_Comment_Delete delete = new JMM_Club_Talk_Comment_Delete();
            // The presenter's talkCommentDeleteRequest is replaced by this message before the call
            // starts.
            presenter.talkCommentDeleteRequest = delete;
            delete.Call_ClubUUID = clubUUID;
            // The talk key comes from mTalkCreatedTime_UserUUID and the comment key from
            // mDateTime_CommentCreated_UserUUID; each field gets its matching value from the
            // comment.
            delete.Call_TalkCreatedTime_UserUUID = talkCreatedUserUUID;
            delete.Call_DateTime_CommentCreated_UserUUID = commentCreatedUserUUID;
            // TalkCommentDeleteCallback receives the callback and serves as the call's result listener.
            Tool_App.createCall(delete).setResultListener(new TalkCommentDeleteCallback(presenter, callback)).start();
        }
    }
}
