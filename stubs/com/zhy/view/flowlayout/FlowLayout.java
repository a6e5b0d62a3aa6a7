// Stand-in for the FlowLayout library (com.zhy:flowlayout), which is not served: a layout that places its children in rows and wraps them.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) { this(context, null); }

    public FlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Child margins are not counted in this stub, unlike the library's FlowLayout, which
            // adds each child's margins to its measured width and height.
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x + w + getPaddingRight() > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft(); y += rowHeight; rowHeight = 0;
            }
            x += w; rowHeight = Math.max(rowHeight, h); width = Math.max(width, x);
        }
        setMeasuredDimension(resolveSize(width + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x + w + getPaddingRight() > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft(); y += rowHeight; rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w; rowHeight = Math.max(rowHeight, h);
        }
    }
}
