/*
 * Animation that hands each frame's interpolated time to the top swipe-refresh layout's
 * setAnimationProgress, leaving the Transformation unchanged.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.sm1.EverySing.lib.SwipeRefreshLayoutTop;

public class SwipeRefreshTopAnimation extends Animation {

    public final SwipeRefreshLayoutTop swipeRefreshLayout;

    public SwipeRefreshTopAnimation(SwipeRefreshLayoutTop layout) {
        super();
        this.swipeRefreshLayout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        swipeRefreshLayout.setAnimationProgress(interpolatedTime);
    }

}
