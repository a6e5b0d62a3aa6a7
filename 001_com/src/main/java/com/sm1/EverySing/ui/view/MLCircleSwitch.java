/*
 * A round touch button that steps through a fixed number of indexed options. Each press moves the
 * index forward, wrapping at the end, and reports the new index through the abstract onChanged. On
 * release, a 500 ms animation moves a shared progress value from 0 to 1. An inner child view uses
 * that value to fade a grey fill and lighten the ring stroke. Callers must call init before init2:
 * init2 clamps the stored index against the stored count and fires the first onChanged. Touches
 * are handled on the layout's own view, while drawing happens only in the inner view.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;

public abstract class MLCircleSwitch extends MLScalableLayout implements View.OnTouchListener
{
    /**
     * Inner view that paints the circle. setProgress repaints only this view, while touch events
     * arrive on the outer layout view.
     */
    private View mView;

    static void log(String pLog)
    {
        JMLog.e("MLCircleSwitch] " + pLog);
    }
    private Paint mPaint_Fill = null;
    private Paint mPaint_Stroke = null;
    /**
     * Negative until the first draw, when it becomes 1dp in pixels. It sets the stroke width and
     * also shrinks the circle radius.
     */
    private float mStroke_Size = -1;

    private static int getStrokeColor_n()
    {
        return Color.rgb(145, 145, 145);
    }

    private static int getStrokeColor_p()
    {
        return Color.rgb(87, 87, 87);
    }

    public static float getInit_Width()
    {
        return 170;
    }

    public static float getInit_Height()
    {
        return 170;
    }

    public MLCircleSwitch(MLContent pMLContent)
    {
        super(pMLContent, getInit_Width(), getInit_Height());

        getView().setOnTouchListener(this);

        mView = new View(getMLActivity())
        {
            @Override
            protected void onDraw(Canvas pCanvas)
            {
                super.onDraw(pCanvas);

                if (mStroke_Size < 0)
                {
                    mStroke_Size = Tool_App.dp(1.0f);
                }

                // Both paints are created on the first draw and reused on every later draw.
                if (mPaint_Fill == null)
                {
                    mPaint_Fill = new Paint();
                    mPaint_Fill.setFilterBitmap(true);
                    mPaint_Fill.setAntiAlias(true);
                    mPaint_Fill.setDither(true);
                    mPaint_Fill.setStyle(Paint.Style.FILL);
                }

                if (mPaint_Stroke == null)
                {
                    mPaint_Stroke = new Paint();
                    mPaint_Stroke.setFilterBitmap(true);
                    mPaint_Stroke.setAntiAlias(true);
                    mPaint_Stroke.setDither(true);
                    mPaint_Stroke.setStrokeWidth(mStroke_Size);
                    mPaint_Stroke.setStrokeCap(Paint.Cap.ROUND);
                    mPaint_Stroke.setStrokeJoin(Paint.Join.ROUND);
                    mPaint_Stroke.setStyle(Paint.Style.STROKE);
                }

                if (MLCircleSwitch.this.getView().isEnabled() == false)
                {
                    // While disabled, progress is pinned at 0.6. That gives a fill alpha of
                    // (int)(255*0.4)=102 and a stroke grey of (int)(145*0.6+87*0.4)=121. This
                    // writes the same field the animation writes.
                    mProgress = 0.6f;

                    mPaint_Fill.setColor(Color.argb((int) (255 * (1 - mProgress)), 145, 145, 145));
                    // The center uses the width for both coordinates, so the circle fits only if
                    // the canvas is at least as tall as it is wide. The radius subtracts the
                    // stroke width so the ring stays inside the width.
                    pCanvas.drawCircle(pCanvas.getWidth() / 2.0f, pCanvas.getWidth() / 2.0f, (pCanvas.getWidth() - mStroke_Size) / 2.0f, mPaint_Fill);

                    mPaint_Stroke.setColor(Color.argb(255, (int) (145 * (mProgress) + 87 * (1 - mProgress)), (int) (145 * (mProgress) + 87 * (1 - mProgress)), (int) (145 * (mProgress) + 87 * (1 - mProgress))));
                    pCanvas.drawCircle(pCanvas.getWidth() / 2.0f, pCanvas.getWidth() / 2.0f, (pCanvas.getWidth() - mStroke_Size) / 2.0f, mPaint_Stroke);

                } else
                {

                    // Fill alpha runs from 255 at progress 0 to 0 at progress 1, so the grey disc
                    // fades out after a press.
                    mPaint_Fill.setColor(Color.argb((int) (255 * (1 - mProgress)), 145, 145, 145));
                    pCanvas.drawCircle(pCanvas.getWidth() / 2.0f, pCanvas.getWidth() / 2.0f, (pCanvas.getWidth() - mStroke_Size) / 2.0f, mPaint_Fill);

                    // Stroke grey blends from 87 at progress 0 to 145 at progress 1. At 0.5 it is
                    // (int)(72.5+43.5)=116 for each channel.
                    mPaint_Stroke.setColor(Color.argb(255, (int) (145 * (mProgress) + 87 * (1 - mProgress)), (int) (145 * (mProgress) + 87 * (1 - mProgress)), (int) (145 * (mProgress) + 87 * (1 - mProgress))));
                    pCanvas.drawCircle(pCanvas.getWidth() / 2.0f, pCanvas.getWidth() / 2.0f, (pCanvas.getWidth() - mStroke_Size) / 2.0f, mPaint_Stroke);
                }
            }
        };

        // The inner view gets the same 170 by 170 base size as the layout, so the circle spans the
        // whole switch.
        addView(mView, 0, 0, getInit_Width(), getInit_Height());
    }

    private int mSize;
    /**
     * Stays at -1 until init. init2 clamps it into 0..mSize-1.
     */
    private int mIndex = -1;

    /**
     * Only stores the values. init2 must follow to clamp them and report the starting index.
     */
    public void init(int pSize, int pIndex)
    {
        mSize = pSize;
        mIndex = pIndex;
    }

    public void init2()
    {
        if (mIndex < 0)
            mIndex = 0;
        if (mIndex >= mSize)
            mIndex = mSize - 1;

        // Fires even when the index did not change, so the subclass always receives the initial
        // state.
        onChanged(this, mIndex);

        // With one option or none there is nothing to cycle through, so the switch is disabled and
        // both views are repainted in the disabled look.
        if (mSize <= 1)
        {
            setEnabled(false);

            getView().postInvalidate();
            mView.postInvalidate();
        }
    }

    public void setChecked(int pIndex)
    {
        // Clamps into 0..mSize-1 and calls onChanged only on a real change. With mSize 0, the
        // upper clamp turns 0 into -1.
        if (pIndex < 0)
            pIndex = 0;
        if (pIndex > mSize - 1)
            pIndex = mSize - 1;

        if (mIndex != pIndex)
        {
            mIndex = pIndex;
            onChanged(this, pIndex);
        }
    }

    private boolean mIsAnimating = false;
    private int mProgressIDX = -1;
    /**
     * The animation writes this on every frame and onDraw reads it. A value of 1 is the resting
     * look.
     */
    private float mProgress = 1.0f;
    /**
     * -1 means no press is pending. ACTION_DOWN sets it to 0, and the end of the animation resets
     * it.
     */
    private float mStartProgress = -1;

    /**
     * Clamps to 0..1 and repaints only the inner view.
     */
    private void setProgress(float pProgress)
    {
        mProgress = pProgress;
        if (mProgress < 0)
            mProgress = 0;
        if (mProgress > 1)
            mProgress = 1;

        mView.postInvalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent me)
    {
        switch (me.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // A down is accepted when no press is pending, or while the release animation is
                // still running, so quick repeated taps each move the index.
                if (mStartProgress < 0 || mIsAnimating)
                {
                    mStartProgress = 0f;

                    log("onTouch Down 1 mIndex:" + mIndex);
                    // Wraps around: with mSize 3 and mIndex 2, the next index is (2+1)%3=0. The
                    // change is committed on down, so an ACTION_CANCEL afterwards still keeps the
                    // new index.
                    setChecked((mIndex + 1) % mSize);
                    log("onTouch Down 2 mIndex:" + mIndex);
                    // Progress 0 shows the pressed look: opaque fill and the dark 87 grey stroke.
                    setProgress(0.0f);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                mIsAnimating = true;

                MoveAnimation lAnim = new MoveAnimation();
                lAnim.setDuration(500);
                lAnim.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation pAnimation)
                    {

                    }

                    @Override
                    public void onAnimationRepeat(Animation pAnimation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation pAnimation)
                    {
                        // Forces the resting look and sets mStartProgress back to -1 so the next
                        // ACTION_DOWN is accepted.
                        mIsAnimating = false;
                        setProgress(1.0f);
                        mStartProgress = -1;
                    }
                });
                // The animation is attached to the layout view, and its frames reach the inner
                // view through setProgress.
                getView().startAnimation(lAnim);

                break;
        }

        // Returning true for every event keeps the gesture on this listener, so the matching UP or
        // CANCEL arrives.
        return true;
    }

    private class MoveAnimation extends Animation
    {
        public MoveAnimation()
        {

        }

        /**
         * Animation time 0..1 maps straight to progress. The Transformation is left untouched, so
         * only the colours change.
         */
        protected void applyTransformation(float interpolatedTime, Transformation t)
        {
            setProgress(interpolatedTime);
        }
    }

    /**
     * Receives the new index from init2 and from setChecked.
     */
    protected abstract void onChanged(MLCircleSwitch pSwitch, int pIDX);

}
