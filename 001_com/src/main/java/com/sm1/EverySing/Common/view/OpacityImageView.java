package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class OpacityImageView extends ImageView {

    private final static int PRESS_ON = 51;

    public OpacityImageView(Context context) {
        super(context);
    }

    public OpacityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpacityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OpacityImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Wraps any non-null image in a StateListDrawable that shows a copy at alpha 51 of 255, about
     * 20% opacity, while pressed and the original otherwise; null clears the image unwrapped.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        if(drawable != null) {
            // mutate separates the copy's state so setting its alpha does not dim the original
            // image or drawables sharing its constant state.
            Drawable pressed = drawable.getConstantState().newDrawable().mutate();

            pressed.setAlpha(PRESS_ON);

            StateListDrawable stateListDrawable = new StateListDrawable();
            // The pressed entry goes before the catch-all empty state set because the first
            // matching entry wins.
            stateListDrawable.addState(new int[]{ android.R.attr.state_pressed }, pressed);
            stateListDrawable.addState(new int[]{}, drawable);

            super.setImageDrawable(stateListDrawable);
        } else {
            super.setImageDrawable(drawable);
        }
    }

    /**
     * Routes the drawable loaded from the resource through setImageDrawable above, so resource
     * images get the same pressed-state dimming as drawables set directly.
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if(getDrawable() != null) {
            setImageDrawable(getDrawable());
        }
    }
}
