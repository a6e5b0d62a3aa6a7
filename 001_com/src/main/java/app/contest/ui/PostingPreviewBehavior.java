/*
 * Smooth scroller for UserPostingPreview that scrolls at half the default speed and snaps the
 * target to the start.
 */
package app.contest.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class PostingPreviewBehavior extends LinearSmoothScroller {
    public final UserPostingPreview preview;

    public PostingPreviewBehavior(UserPostingPreview preview, Context context) {
        super(context);
        this.preview = preview;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics metrics) {
        // Twice the library's default 25 ms per inch: at 440 dpi, 50 / 440 is about 0.11 ms per
        // pixel.
        return 2.0f * 25.0f / (float) metrics.densityDpi;
    }

    @Override
    public int getVerticalSnapPreference() {
        // -1 is SNAP_TO_START, which aligns the target's top with the list's top.
        return -1;
    }
}
