/*
 * Styles a TextView as a single-line, centered button. Its background switches to a darker shape
 * while pressed or selected, and its text color changes while pressed or focused. Height, side
 * padding and text size come from dimension resources. Every constructor ends in initView, so
 * views built in code and views inflated from XML look the same.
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

public class CommonType3Btn1TextView extends TextView implements View.OnClickListener
{
    public CommonType3Btn1TextView(Context tContext) {
        super(tContext);
        initView();
    }

    private void initView() {
        setMaxLines(1);
        // Registering a click listener makes the view clickable, which lets the pressed state that
        // both state lists depend on occur on touch.
        setOnClickListener(this);

        // A StateListDrawable returns the first entry whose states match, in insertion order. The
        // empty state set matches everything, so it has to stay last, or it would hide the pressed
        // and selected entries.
        StateListDrawable mBackgroundDrawable = new StateListDrawable();
        mBackgroundDrawable.addState(new int[]{android.R.attr.state_pressed}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_dark_selected));
        mBackgroundDrawable.addState(new int[]{android.R.attr.state_selected}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_dark_selected));
        mBackgroundDrawable.addState(new int[]{}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_positive_selected));
        setBackground(mBackgroundDrawable);

        // ColorStateList also takes the first matching spec. Pressed and focused share one color,
        // and the empty spec at the end is the fallback for every other state.
        ColorStateList mTextColor = new ColorStateList(
                new int[][]{
                        new int[] { android.R.attr.state_pressed },//is pressed
                        new int[] { android.R.attr.state_focused },//is focused
                        new int[] {}//is normal
                },
                new int[]{
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc57_pressed),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc57_pressed),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc57_normal)
                }
        );
        setTextColor(mTextColor);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // With COMPLEX_UNIT_PX, applyDimension returns the pixel value from getDimension
        // unchanged. The int cast then drops the fraction, so 48.75px becomes a height of 48.
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type3_btn1_height), displayMetrics));
        int mLeftRightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type3_btn1_left_right_padding), displayMetrics);
        setPadding(mLeftRightPadding, 0, mLeftRightPadding, 0);
        setGravity(Gravity.CENTER);
        // The size is already in pixels from the dimension resource, so it is passed as PX to
        // avoid a second sp scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fc57));
    }

    @Override
    public void onClick(View v) {

    }

    public CommonType3Btn1TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonType3Btn1TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CommonType3Btn1TextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
