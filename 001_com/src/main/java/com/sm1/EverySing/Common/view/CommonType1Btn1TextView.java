/*
 * Styles a TextView as a single-line, centered button with the positive background shapes and
 * purple-toned text; height, side padding and text size all come from dimension resources. Every
 * constructor runs initView, so the styling is in place however the view is created, and
 * setTvTextName then sets the label.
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

public class CommonType1Btn1TextView extends TextView implements View.OnClickListener {

    public CommonType1Btn1TextView (Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    public CommonType1Btn1TextView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CommonType1Btn1TextView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonType1Btn1TextView (Context context) {
        super(context);
        initView();
    }

    private void initView () {
        setMaxLines(1);
        // Registering itself makes the view clickable, so it takes on the pressed state that the
        // drawables and colors below react to; a later setOnClickListener call replaces this
        // listener.
        setOnClickListener(this);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed and selected share one drawable; the empty state set goes last because a
        // StateListDrawable uses the first entry that matches, and an empty set matches any state.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_selected));
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_selected));
        stateListDrawable.addState(new int[] {}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_nor));
        setBackground(stateListDrawable);

        // Text uses the select color while pressed or focused and lighter_purple otherwise; focus
        // changes the text color but not the background.
        ColorStateList colorStateList = new ColorStateList(
                new int[][] {
                        new int[] {android.R.attr.state_pressed},
                        new int[] {android.R.attr.state_focused},
                        new int[] {}
                },
                new int[] {
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fp4_select),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fp4_select),
                        Tool_App.getCompatColor(getContext(), R.color.lighter_purple)
                }
        );
        setTextColor(colorStateList);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // getDimension already returns pixels, and applyDimension with COMPLEX_UNIT_PX returns its
        // input unchanged, so the height is the dimension cut to an int: 40.5px becomes 40.
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type1_btn1_height), displayMetrics));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type1_btn1_left_right_padding), displayMetrics);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        // Given in raw pixels, so the resource value is not scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fp4));
    }

    /**
     * Does nothing; a tap only shows the pressed feedback unless a caller installs its own
     * listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * A null name leaves the current text in place.
     */
    public void setTvTextName(String name) {
        if(name != null) {
            setText(name);
        }
    }
}
