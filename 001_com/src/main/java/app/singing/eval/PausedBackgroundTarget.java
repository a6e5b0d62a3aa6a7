/*
 * Glide target that, once the image is ready, puts it into the given ImageView. It then builds the
 * drawing cache of the paused screen's shareView and starts a ShareScoreTask for that screen's
 * content.
 */
package app.singing.eval;

import android.widget.ImageView;

import com.sm1.EverySing.GNB00_Singing.dialog.SingPausedMain;
import com.sm1.EverySing.GNB00_Singing.dialog.ShareScoreTask;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class PausedBackgroundTarget extends SimpleTarget<GlideDrawable> {
    public final SingPausedMain pausedMain;
    public final ImageView imageView;

    public PausedBackgroundTarget(SingPausedMain pausedMain, ImageView imageView) {
        this.pausedMain = pausedMain;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation animation) {
        // If either view is missing, the loaded image is dropped and no share task starts.
        if(pausedMain.shareView==null || imageView ==null){
            return;
        }
        imageView.setImageDrawable(resource);
        pausedMain.shareView.buildDrawingCache();
        new ShareScoreTask(pausedMain, pausedMain.getMLContent()).executeAsyncTask();
    }
}
