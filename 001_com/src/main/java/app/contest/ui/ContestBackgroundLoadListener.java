/*
 * Fits the contest detail background image to the screen width once the image has loaded, then
 * marks the activity's state flag and stops its loading indicator. The image keeps its aspect
 * ratio, because its height is scaled by the same factor that stretches its width to the display
 * width.
 */
package app.contest.ui;

import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;

import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class ContestBackgroundLoadListener implements Manager_Glide.SizeReadyCallback {
    public final ContestDetailActivity activity;

    public ContestBackgroundLoadListener(ContestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeReady(boolean isAnimatedImage, int imageWidth, int imageHeight) {
        // Without a presenter on the activity, the callback returns before touching the layout,
        // the flag or the loading state.
        if (activity.presenter == null) {
            return;
        }
        Log.i("xxxx", "ContestDetailActivity setBackground image load complete");

        Point point = new Point();
        activity.getMLActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // Example: a 720-pixel-wide display and a 360x200 image give a rate of 2.0, so the width
        // becomes 720 and the height 400.
        float scaleRate = (float) point.x / (float) imageWidth;
        ViewGroup.LayoutParams params = activity.getRootContainer().findViewById(R.id.image_contest_detail_background).getLayoutParams();
        params.width = point.x;
        params.height = (int) (imageHeight * scaleRate);
        activity.stateFlag = true;
        activity.stopLoading();
    }
}
