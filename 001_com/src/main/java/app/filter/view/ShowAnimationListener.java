/*
 * Makes its target VISIBLE when an animation starts and clears the target's animation when it
 * ends, the reverse of HideAnimationListener.
 */
package app.filter.view;

import android.view.View;
import android.view.animation.Animation;

public class ShowAnimationListener implements Animation.AnimationListener {

    public final View targetView;


    /* constructor */
    public ShowAnimationListener(View targetView) {
        this.targetView = targetView;
    }


    /* override */
    @Override
    public void onAnimationEnd(Animation animation) {
        // 애니메이션 Clear
        this.targetView.setAnimation(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // do nothing
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.targetView.setVisibility(View.VISIBLE);

        // 여기서는 애니메이션 Clear를 진행 안함.
    }
}
