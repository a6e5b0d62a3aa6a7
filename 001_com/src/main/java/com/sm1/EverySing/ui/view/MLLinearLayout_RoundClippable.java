/*
 * Adds an animated circular reveal and hide to MLLinearLayout. CircleAnimation feeds a progress
 * value through setCircleAA, which stores it and invalidates the view. The overridden draw then
 * clips normal drawing to a circle centred on the top edge, with a radius that grows with that
 * value and a faint shadow ring just outside it. A value outside [0, 1), or no paint yet, gives
 * plain drawing. setAttached chooses between the animation and an immediate visibility change, and
 * isAttached requires the view to be both visible and enabled.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;

public class MLLinearLayout_RoundClippable extends MLLinearLayout {

    public MLLinearLayout_RoundClippable(MLContent pMLContent, MLLinearLayout_Style pStyle, boolean pIsChannel) {
        super(pMLContent, pStyle);

        mIsChannel = pIsChannel;

        // clipPath is not supported on hardware-accelerated canvases below API 18, so on API 11 to
        // 17 this view is drawn in software so that the reveal clip works.
        if(Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private Paint mPaint;
    private boolean mIsChannel = false;
    /**
     * Reveal progress; it starts at 0 but has no effect until setCircleAA creates mPaint.
     */
    private float mInterpolatedTime = 0;

    @Override
    protected void draw(CustomLinearLayout pView, Canvas pCanvas) {
        // Plain drawing when no animation has run yet or the progress is outside [0, 1), which
        // includes the 100 set at animation end.
        if (mPaint == null || 0 > mInterpolatedTime || mInterpolatedTime >= 1.0f) {
            super.draw(pView, pCanvas);
            return;
        } else {
            if(Build.VERSION.SDK_INT < 18) {
                pCanvas.drawColor(Color.LTGRAY);
            }

            // Horizontal center of the reveal circle, placed along the top edge
            float lCX;
            // Centre x as a fraction of canvas width: 0.82 or 0.69 when the cast button is
            // visible, 0.94 or 0.82 when it is not, with the larger value for channels.
            if(Manager_ChromeCast.mIsMLMediaRouteButtonVisibile) {
                if(mIsChannel) {
                    lCX = pCanvas.getWidth() * 8.2f / 10f;
                } else {
                    lCX = pCanvas.getWidth() * 6.9f / 10f;
                }
            } else {
                if(mIsChannel) {
                    lCX = pCanvas.getWidth() * 9.4f / 10f;
                } else {
                    lCX = pCanvas.getWidth() * 8.2f / 10f;
                }
            }

            // Using the full diagonal as the end radius means that at progress 1 the circle on the
            // top edge reaches every corner. Example: a 300 by 400 canvas has diagonal 500, so
            // progress 0.5 clips to radius 250 and draws the shadow circle at radius 251.
            double lCanvasRadius = Math.sqrt(pCanvas.getWidth() * pCanvas.getWidth() + pCanvas.getHeight() * pCanvas.getHeight());

            // The shadow circle is drawn before clipping and is wider by 0.2% of the diagonal, so
            // only a thin ring of it stays visible around the content.
            pCanvas.drawCircle(lCX, 0
                    , (float)((mInterpolatedTime * lCanvasRadius + 0.002f * lCanvasRadius))
                    , mPaint);

            Path path = new Path();
            path.addCircle(lCX, 0
                    , (float)((mInterpolatedTime * lCanvasRadius))
                    , Path.Direction.CW);
            // Clipping has to come before superdraw so that the content shows only inside the
            // circle.
            pCanvas.clipPath(path, Region.Op.INTERSECT);

            pView.superdraw(pCanvas);
        }
    }

    /**
     * postInvalidate lets the animation callback trigger the draw above with the new progress.
     */
    private void setCircleAA(final float pInterpolatedTime) {
        if(mPaint == null) {
            mPaint = new Paint();
            // Alpha 60 of 255 gives a light, dark-grey shadow.
            mPaint.setColor(Color.argb(60, 20, 20, 20));
        }
        mInterpolatedTime = pInterpolatedTime;

        getView().postInvalidate();
    }

    public static class CircleAnimation extends Animation implements Animation.AnimationListener {
        private MLLinearLayout_RoundClippable mLayout = null;
        private boolean mToShow;

        public CircleAnimation(MLLinearLayout_RoundClippable pLL_RoundClippable, boolean pToShow) {
            super();

            mLayout = pLL_RoundClippable;
            mToShow = pToShow;

            // Showing makes the view visible and enabled before the first frame so the reveal can
            // be seen; hiding disables it at once, so isAttached turns false immediately, while
            // GONE waits for onAnimationEnd.
            if(mToShow) {
                pLL_RoundClippable.getView().setVisibility(View.VISIBLE);
                pLL_RoundClippable.getView().setEnabled(true);
            } else {
                pLL_RoundClippable.getView().setEnabled(false);
            }

            AccelerateDecelerateInterpolator interpoloator = new AccelerateDecelerateInterpolator();
            setInterpolator(interpoloator);

            setDuration(400);
            setAnimationListener(this);
        }

        @Override
        protected void applyTransformation(final float pInterpolatedTime, Transformation t) {
            super.applyTransformation(pInterpolatedTime, t);

            if(mToShow) {
                mLayout.setCircleAA(pInterpolatedTime);
            } else {
                // Hiding runs the progress backwards, so the circle shrinks from full size to
                // nothing over the 400 ms.
                mLayout.setCircleAA(1.0f - pInterpolatedTime);
            }
        }

        @Override
        public void onAnimationStart(Animation pAnimation) {
            mLayout.setCircleAA(0f);
        }

        @Override
        public void onAnimationRepeat(Animation pAnimation) {

        }

        @Override
        public void onAnimationEnd(Animation pAnimation) {
            // A value outside [0, 1) restores normal drawing
            mLayout.setCircleAA(100.0f);

            if(!mToShow) {
                // Visibility is removed only after the shrink finishes, so the last frames still
                // draw.
                mLayout.getView().setVisibility(View.GONE);
            }
        }
    }

    private void startCircleAnimation(boolean pToShow) {
        getView().startAnimation(new CircleAnimation(this, pToShow));
    }

    public boolean isAttached() {
        return (getView().getVisibility() == View.VISIBLE && getView().isEnabled());
    }

    public void setAttached(final boolean pVisible, boolean pWithAnimation) {
        if(pWithAnimation) {
            startCircleAnimation(pVisible);
        } else {
            // Without animation, hiding only sets GONE and leaves the enabled flag as it was.
            if(pVisible) {
                setVisibility(View.VISIBLE);
                getView().setEnabled(true);
            } else {
                setVisibility(View.GONE);
            }
        }
    }
}
