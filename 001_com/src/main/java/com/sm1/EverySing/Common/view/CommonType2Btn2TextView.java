/*
 * Styles a TextView as a single-line, centered button on the negative background shapes, with the
 * fc55 text colors and size. Height comes from the type2 btn2 dimension, and side padding reuses
 * the type2 btn1 padding dimension. Unlike the other buttons, it has no setTvTextName, so the
 * label is set with setText.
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

public class CommonType2Btn2TextView extends TextView implements View.OnClickListener {

    public CommonType2Btn2TextView (Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    public CommonType2Btn2TextView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CommonType2Btn2TextView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonType2Btn2TextView (Context context) {
        super(context);
        initView();
    }

    private void initView () {
        setMaxLines(1);
        // Listening to itself makes the view clickable, which the pressed entries below rely on; a
        // caller's setOnClickListener takes its place.
        setOnClickListener(this);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Entries are tried in order, so pressed and selected are matched before the empty set,
        // which matches any state.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_negative_selected));
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_negative_selected));
        stateListDrawable.addState(new int[] {}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_negative_nor));
        setBackground(stateListDrawable);

        // fc55_select applies while pressed or focused, and fc55_normal otherwise.
        ColorStateList colorStateList = new ColorStateList(
                new int[][] {
                        new int[] {android.R.attr.state_pressed},
                        new int[] {android.R.attr.state_focused},
                        new int[] {}
                },
                new int[] {
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc55_select),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc55_select),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc55_normal)
                }
        );
        setTextColor(colorStateList);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // The pixel dimension passes through COMPLEX_UNIT_PX unchanged, and the cast drops the
        // fraction, for example 32.4px becomes 32.
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type2_btn2_height), displayMetrics));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type2_btn1_left_right_padding), displayMetrics);
        // Padding goes only to the sides; the fixed height and centered gravity set the vertical
        // placement.
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fc55));
    }

    /**
     * Does nothing; taps only show pressed feedback unless another listener is set.
     */
    @Override
    public void onClick(View v) {

    }
}
