/*
 * Opens a UserPostingPreview for the group's contest, starting at the tapped posting, but only
 * when that posting is available.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestNewPostingPreviewPresenter;
import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.core.ContentStack;

public class RecentPostingClickListener implements View.OnClickListener {
    public final SNUserPosting posting;
    public final RecentPostingAdapter.PostingGroup group;

    public RecentPostingClickListener(RecentPostingAdapter.RecentPostingHolder holder, SNUserPosting posting, RecentPostingAdapter.PostingGroup group) {
        this.posting = posting;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        if (this.posting.isAvailable()) {
            // The preview gets a ContestNewPostingPreviewPresenter for the same contest UUID, plus
            // the group's running flag.
            final UserPostingPreview preview = new UserPostingPreview(new ContestNewPostingPreviewPresenter(group.mContestUUID), group.mContestUUID, group.mIsContestIng);
            // Set before the preview is pushed onto ContentStack so that it opens on this posting.
            preview.aInitialUserPostingUUID = this.posting.mUserPostingUUID.getUUID();
            ContentStack.openContent(preview);
        }
    }
}
