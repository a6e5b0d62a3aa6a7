/*
 * Makes a TextView's background dim while pressed. Any non-null background is wrapped in a
 * StateListDrawable whose pressed state is a copy at alpha 51 of 255, about 20% opacity, and whose
 * default state is the original.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class OpacityBackgroundTextView extends TextView {

    private final static int PRESS_ON = 51;

    public OpacityBackgroundTextView(Context context) {
        super(context);
    }

    public OpacityBackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpacityBackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OpacityBackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setBackground(Drawable background) {
        if(background != null) {
            // mutate gives the copy its own state, so lowering its alpha leaves the original
            // drawable, and others sharing its constant state, fully opaque.
            Drawable pressed = background.getConstantState().newDrawable().mutate();

            pressed.setAlpha(PRESS_ON);

            StateListDrawable stateListDrawable = new StateListDrawable();
            // Pressed is added first because a StateListDrawable uses the first matching entry,
            // and the empty state set below matches every state.
            stateListDrawable.addState(new int[]{ android.R.attr.state_pressed }, pressed);
            stateListDrawable.addState(new int[]{}, background);

            super.setBackground(stateListDrawable);
        } else {
            // A null background is passed straight through, clearing it without any wrapping.
            super.setBackground(background);
        }
    }
}
