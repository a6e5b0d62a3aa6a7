/*
 * Animation that hands each frame's interpolated time to the bottom swipe-refresh layout's
 * setAnimationProgress, leaving the Transformation unchanged.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.sm1.EverySing.lib.SwipeRefreshLayoutBottom;

public class SwipeRefreshBottomAnimation extends Animation {

    public final SwipeRefreshLayoutBottom swipeRefreshLayout;

    public SwipeRefreshBottomAnimation(SwipeRefreshLayoutBottom layout) {
        super();
        this.swipeRefreshLayout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        swipeRefreshLayout.setAnimationProgress(interpolatedTime);
    }

}
