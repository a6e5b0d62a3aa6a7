/*
 * Callback for Manager_User that, on onComplete2, sends a like or unlike request for one posting.
 * It inverts the stored liked flag, so a posting built with liked true sends Call_IsLike false.
 * The response goes to UserPostingPreviewPresenter.LikeResultListener together with the preview's
 * presenter, the same UUID and the same flag.
 */
package app.contest.ui;

import com.sm1.EverySing.GNB06_Contest.presenter.UserPostingPreviewPresenter;
import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Like;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.contest.apply.ContestDelegate;
import app.contest.callback.ToggleCallback;

public class PostingLikeAction implements Manager_User.UserCallback {
    public final UserPostingPreview preview;
    public final SNUserPosting posting;
    public final boolean liked;

    public PostingLikeAction(UserPostingPreview preview, SNUserPosting posting, boolean like) {
        this.preview = preview;
        this.posting = posting;
        this.liked = like;
    }

    @Override
    public void onComplete2() {
        ToggleCallback aPresenter = this.preview.aPresenter;
        long uuid = this.posting.mUserPostingUUID.getUUID();
        boolean like = !this.liked;
        // The preview's presenter must also implement ContestDelegate, or this cast throws
        // ClassCastException.
        ContestDelegate delegate = (ContestDelegate) aPresenter;
        JMM_UserPosting_Like request = new JMM_UserPosting_Like();
        request.Call_UserPostingUUID = uuid;
        request.Call_IsLike = like;
        Tool_App.createRequest(request).setResultListener(new UserPostingPreviewPresenter.LikeResultListener(delegate, uuid, like)).start();
    }
}
