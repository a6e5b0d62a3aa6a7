/*
 * A FrameLayout that sizes itself to the ratio mAspectRatioWidth:mAspectRatioHeight, square by
 * default. It takes its width from the parent and shrinks to fit the available height, then
 * measures its children with exact specs. setAspectRatio changes the ratio and schedules a new
 * layout.
 */
package com.cyrelix.lib.android.view;

import android.content.Context;
import android.widget.FrameLayout;

public class JMFixedAspectRatioFrameLayout extends FrameLayout {
    public float mAspectRatioWidth=1;
    public float mAspectRatioHeight=1;

    public JMFixedAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public float getAspectRatioHeight() {
		return mAspectRatioHeight;
	}
    public float getAspectRatioWidth() {
		return mAspectRatioWidth;
	}
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes are used, except that an unspecified height does not limit the result.
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);

        // With width 1000 and ratio 1900:1300, this is 1000*1300/1900 = 684.2, truncated to 684.
        int calculatedHeight = (int) (originalWidth * mAspectRatioHeight / mAspectRatioWidth);

        int finalWidth, finalHeight;
        // With the same ratio and a height limit of 500, 684 exceeds 500, so the height becomes
        // 500 and the width 500*1900/1300 = 730.
        if (calculatedHeight > originalHeight
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            finalHeight = originalHeight;
            finalWidth = (int) (originalHeight * mAspectRatioWidth / mAspectRatioHeight);
        } else {
            finalHeight = calculatedHeight;
            finalWidth = originalWidth;
        }
        log("onMeasure ("+mAspectRatioWidth+", "+mAspectRatioHeight+") ("+finalWidth+", "+finalHeight+")");
        // Exact specs make the children fill the computed box.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
    }

    /** 로그를 출력하지 않는다. */
    public static void log(String msg) {
    }

    /**
     * set Aspect Ratio
     * <pre>
     * example)
     *      when show Image 1900*1300, set as <i>(1900, 1300)</i>
     * </pre>
     */
    public void setAspectRatio(float arWidth, float arHeight) {
		mAspectRatioWidth=arWidth;
		mAspectRatioHeight=arHeight;
    	// Posted so the relayout happens on the UI thread after the current pass; requestLayout
    	// brings onMeasure back with the new ratio.
    	post(new Runnable() {
			@Override
			public void run() {
				postInvalidate();
				requestLayout();
				forceLayout();
			}
		});
    }
}
