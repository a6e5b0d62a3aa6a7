/*
 * Collapses the preview item's full-video label, but only when it is visible. It animates the
 * label's width from its measured width to 0 over 200 ms, fading it in step, and marks it GONE on
 * the last frame.
 */
package app.contest.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class HideViewRunnable implements Runnable {

    public final PostingPreviewItemView previewView;

    public HideViewRunnable(PostingPreviewItemView previewView) {
        this.previewView = previewView;
    }

    @Override
    public void run() {
        if (previewView.fullVideoText.getVisibility() == View.VISIBLE){
            // The width is captured once at the start. Alpha is val over width, so a 200-pixel
            // label is half transparent at 100.
            int width = previewView.fullVideoText.getMeasuredWidth();
            ValueAnimator anim = ValueAnimator.ofInt(width, 0);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = previewView.fullVideoText.getLayoutParams();
                    layoutParams.width = val;
                    previewView.fullVideoText.setLayoutParams(layoutParams);
                    previewView.fullVideoText.setAlpha((float)val / width);
                    // ValueAnimator ends exactly on its end value, so the final frame reaches 0
                    // and hides the view.
                    if (val == 0) {
                        previewView.fullVideoText.setVisibility(View.GONE);
                    }
                }
            });
            anim.setDuration(200);
            anim.start();
        }
    }
}
