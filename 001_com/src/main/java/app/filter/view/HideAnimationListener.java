/*
 * When an animation ends, sets its target view to GONE and clears the target's animation; start
 * and repeat do nothing.
 */
package app.filter.view;

import android.view.View;
import android.view.animation.Animation;

public class HideAnimationListener implements Animation.AnimationListener {

    public final View targetView;


    /* constructor */
    public HideAnimationListener(View targetView) {
        this.targetView = targetView;
    }


    /* override */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.targetView.setVisibility(View.GONE);

        this.targetView.setAnimation(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // do nothing
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // do nothing.
    }
}
