/*
 * Styles a TextView as a single-line, centered button on the positive background shapes, with the
 * fc35 text colors and size. Its height comes from the btn2 dimension, while the side padding
 * reuses the btn1 padding dimension. initView runs from every constructor, and setTvTextName
 * changes the label afterwards.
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

public class CommonType1Btn2TextView extends TextView implements View.OnClickListener {

    public CommonType1Btn2TextView (Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    public CommonType1Btn2TextView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CommonType1Btn2TextView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonType1Btn2TextView (Context context) {
        super(context);
        initView();
    }

    private void initView () {
        setMaxLines(1);
        // Makes the view clickable through its own listener, so touches produce the pressed state;
        // a caller's setOnClickListener replaces it.
        setOnClickListener(this);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The entries are matched in order, so pressed and selected are checked before the empty
        // catch-all that gives the normal shape.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_selected));
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_selected));
        stateListDrawable.addState(new int[] {}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_nor));
        setBackground(stateListDrawable);

        // The select color shows while pressed or focused, and the normal color otherwise; only
        // the text, not the background, reacts to focus.
        ColorStateList colorStateList = new ColorStateList(
                new int[][] {
                        new int[] {android.R.attr.state_pressed},
                        new int[] {android.R.attr.state_focused},
                        new int[] {}
                },
                new int[] {
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc35_select),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc35_select),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc35_normal)
                }
        );
        setTextColor(colorStateList);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // The dimension is already in pixels, and COMPLEX_UNIT_PX leaves it unchanged, so the int
        // cast only drops the fraction, for example 36.7px to 36.
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type1_btn2_height), displayMetrics));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type1_btn1_left_right_padding), displayMetrics);
        // Padding is set on the left and right only; top and bottom stay 0 because the height is
        // fixed.
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fc35));
    }

    /**
     * Does nothing; callers that need tap handling set their own listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Null is ignored, so the previous text stays.
     */
    public void setTvTextName(String name) {
        if(name != null) {
            setText(name);
        }
    }
}
