/*
 * On any click, closes the preview's donation panel if it is showing and makes playback visible
 * again, the same closing steps PostingSupportCallback runs after a donation.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;

public class PreviewClickListener implements View.OnClickListener {
    public final UserPostingPreview preview;

    public PreviewClickListener(UserPostingPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        this.preview.closeDonationIfShowing();
        this.preview.setVisiblePlayback(true);
    }
}
