/*
 * TextView that always reports itself focused, so TextView behaviour that waits on focus, such as
 * marquee scrolling, stays active. Focus-change callbacks are forwarded only through that
 * always-true check.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class CommonMaruqeeText extends TextView {

    public CommonMaruqeeText(Context context) { super(context); }

    public CommonMaruqeeText(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public boolean isFocused() { return true; }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // isFocused is overridden to return true, so this guard always passes and the call always
        // reaches TextView.
        if (isFocused()) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (isFocused()) {
            super.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void setGravity(int gravity) { super.setGravity(gravity); }
}
