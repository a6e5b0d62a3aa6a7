package app.my.listener;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sm1.EverySing.GNB05_My.MyRecordDetailVideoParent;
import com.sm1.EverySing.R;

/**
 * Meant to be run as a task, it reads the parent's activity and thumbnail view each time it runs.
 */
public class FadeOutRunnable implements Runnable {

    public final MyRecordDetailVideoParent parent;

    public FadeOutRunnable(MyRecordDetailVideoParent parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Plays the fade_out animation on the parent screen's thumbnail view and hides that view
        // once the animation ends.
        Animation av = AnimationUtils.loadAnimation(parent.getMLActivity(), R.anim.fade_out);
        av.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.thumbnailView.setVisibility(View.GONE);
                // A view Animation does not change the alpha property, but resetting it to 1 here
                // makes sure the thumbnail shows fully opaque if it is made visible again.
                parent.thumbnailView.setAlpha(1);
            }
        });
        parent.thumbnailView.startAnimation(av);
    }

}
