/*
 * Builds a single-line, centered TextView button with the same state-dependent dark/normal
 * background as its sibling button. Text colors come from another color pair. Height and side
 * padding are read from dimension resources, and the text size is fixed at 16sp. All four
 * constructors funnel into initView, so the styling does not depend on how the view is created.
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

public class CommonType3Btn2TextView extends TextView implements View.OnClickListener
{
    public CommonType3Btn2TextView(Context tContext) {
        super(tContext);
        initView();
    }

    private void initView() {
        setMaxLines(1);
        // Setting a listener makes the view clickable, so touches can put it into the pressed
        // state that the background and text color react to.
        setOnClickListener(this);

        // Entries are matched in insertion order, and the empty state set matches any state, so it
        // must stay last as the default.
        StateListDrawable mBackgroundDrawable = new StateListDrawable();
        mBackgroundDrawable.addState(new int[]{android.R.attr.state_pressed}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_dark_selected));
        mBackgroundDrawable.addState(new int[]{android.R.attr.state_selected}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_dark_selected));
        mBackgroundDrawable.addState(new int[]{}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_selected));
        setBackground(mBackgroundDrawable);

        // The first matching spec wins. Pressed and focused map to the same color, and the
        // trailing empty spec covers every other state.
        ColorStateList mTextColor = new ColorStateList(
                new int[][]{
                        new int[] { android.R.attr.state_pressed },//is pressed
                        new int[] { android.R.attr.state_focused },//is focused
                        new int[] {}//is normal
                },
                new int[]{
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fo15_pressed),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fo15_pressed),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fo15_normal)
                }
        );
        setTextColor(mTextColor);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type3_btn2_height), displayMetrics));
        // COMPLEX_UNIT_PX leaves getDimension's pixel value unchanged, and the int cast truncates
        // it, e.g. 12.6px becomes 12 on each side.
        int mLeftRightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type2_btn1_left_right_padding), displayMetrics);
        setPadding(mLeftRightPadding, 0, mLeftRightPadding, 0);
        setGravity(Gravity.CENTER);
        // Unlike the height and padding, the text size is given in sp, so it scales with the
        // user's font-size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public void onClick(View v) {

    }

    public CommonType3Btn2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonType3Btn2TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CommonType3Btn2TextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

}
