/*
 * A ConstraintLayout that ignores the height it is offered and derives its own height from its
 * measured width at a fixed 2.4 : 1 ratio, then lets the normal constraint measurement run with
 * that height.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

public class ContestMainLayout extends ConstraintLayout {
    private final float WIDTH_RATE  = 2.4f;
    private final float HEIGHT_RATE = 1.0f;

    public ContestMainLayout(Context context) {
        this(context, null);
    }

    public ContestMainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContestMainLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The ratio is applied to the width, for example a width of 1080 px gives 1080 * 1.0 / 2.4
        // = 450 px of height.
        int height = (int)((width * HEIGHT_RATE) / WIDTH_RATE);

        // Both incoming spec modes are kept, but the parent's height size is replaced by the
        // computed one.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, wSpecMode), View.MeasureSpec.makeMeasureSpec(height, hSpecMode));
    }
}
