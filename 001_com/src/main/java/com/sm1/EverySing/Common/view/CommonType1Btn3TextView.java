/*
 * Styles a TextView as a single-line, centered button on the positive background shapes, with the
 * fc36 text colors and size. Height comes from the btn3 dimension, and the side padding from the
 * same btn1 padding dimension the other type-1 buttons use. Every constructor applies the styling
 * through initView, and setTvTextName sets the label.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CommonType1Btn3TextView extends TextView implements View.OnClickListener {

    public CommonType1Btn3TextView (Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    public CommonType1Btn3TextView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CommonType1Btn3TextView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonType1Btn3TextView (Context context) {
        super(context);
        initView();
    }

    private void initView () {
        setMaxLines(1);
        // A click listener makes the view clickable, which the pressed drawable and color entries
        // need; a listener set later replaces this one.
        setOnClickListener(this);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The first matching entry wins, so the specific pressed and selected states come before
        // the empty set, which matches anything.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_selected));
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_selected));
        stateListDrawable.addState(new int[] {}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_nor));
        setBackground(stateListDrawable);

        // fc36_select is used for pressed or focused text, and fc36_normal otherwise.
        ColorStateList colorStateList = new ColorStateList(
                new int[][] {
                        new int[] {android.R.attr.state_pressed},
                        new int[] {android.R.attr.state_focused},
                        new int[] {}
                },
                new int[] {
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc36_select),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc36_select),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc36_normal)
                }
        );
        setTextColor(colorStateList);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // COMPLEX_UNIT_PX makes applyDimension return the pixel value from getDimension as is; the
        // cast then truncates, so 44.9px becomes 44.
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type1_btn3_height), displayMetrics));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type1_btn1_left_right_padding), displayMetrics);
        // Horizontal padding only, keeping the text centered within the fixed height.
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fc36));
    }

    /**
     * Does nothing itself; tap handling comes from a listener installed by the caller.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Skips null, leaving the current label unchanged.
     */
    public void setTvTextName(String name) {
        if(name != null) {
            setText(name);
        }
    }
}
