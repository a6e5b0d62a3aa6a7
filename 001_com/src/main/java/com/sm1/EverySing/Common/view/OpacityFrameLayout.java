/*
 * Makes a FrameLayout's background dim while pressed. Any non-null background is wrapped in a
 * StateListDrawable whose pressed state is a copy at alpha 51 of 255, about 20% opacity, and whose
 * default state is the original.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OpacityFrameLayout extends FrameLayout {
    private final static int PRESS_ON = 51;

    public OpacityFrameLayout(Context context) {
        super(context);
    }

    public OpacityFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpacityFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OpacityFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setBackground(Drawable background) {
        if(background != null) {
            // The copy is mutated so its lowered alpha does not spread to the original background
            // or to other drawables sharing its constant state.
            Drawable pressed = background.getConstantState().newDrawable().mutate();

            pressed.setAlpha(PRESS_ON);

            StateListDrawable stateListDrawable = new StateListDrawable();
            // Order matters: the empty state set matches everything, so the pressed entry must
            // come first to ever be chosen.
            stateListDrawable.addState(new int[]{ android.R.attr.state_pressed }, pressed);
            stateListDrawable.addState(new int[]{}, background);

            super.setBackground(stateListDrawable);
        } else {
            super.setBackground(background);
        }
    }

}
