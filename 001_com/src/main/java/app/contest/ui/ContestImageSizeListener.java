/*
 * Runs once the hero image's size is known. It switches to center-crop and scales the view height
 * by display width over reported image width so the image spans the screen width. It then marks
 * the activity loaded and stops its loading indicator.
 */
package app.contest.ui;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sm1.EverySing.GNB06_Contest.view.FinishedContestDetailActivity;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class ContestImageSizeListener implements Manager_Glide.SizeReadyCallback {

    public final FinishedContestDetailActivity activity;

    public ContestImageSizeListener(FinishedContestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeReady(boolean isGif, int imageViewWidth, int imageViewHeight) {

        // With no presenter, nothing is resized and loading is not stopped.
        if (activity.presenter == null) {
            return;
        }

        activity.heroImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Point point = new Point();
        activity.getMLActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // The float cast keeps fractions: a 1080 display and a 720 image width give 1.5, not 1.
        float convertRatio = (float) point.x / imageViewWidth;

        ViewGroup.LayoutParams params = activity.heroImage.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // For example, a ratio of 1.5 and a reported height of 400 give a view height of 600.
        params.height = (int) (imageViewHeight * convertRatio);
        activity.heroImage.setLayoutParams(params);

        activity.isLoaded = true;
        activity.stopLoading();
    }
}
