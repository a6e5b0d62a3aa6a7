/*
 * Each click calls setVisiblePlayback with true on the preview it was given.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;

public class ShareDialogCloseListener implements View.OnClickListener {

    public final UserPostingPreview preview;

    public ShareDialogCloseListener(UserPostingPreview userPostingPreview) {
        preview = userPostingPreview;
    }

    @Override
    public void onClick(View v) {
        preview.setVisiblePlayback(true);
    }
}
