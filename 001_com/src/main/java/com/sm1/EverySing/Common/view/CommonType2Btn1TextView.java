/*
 * Styles a TextView as a single-line, centered button on the negative background shapes, with the
 * fc37 text colors and size. Height and side padding come from the type2 btn1 dimensions. initView
 * runs in every constructor, so the look is set however the view is built, and setTvTextName
 * changes the label.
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

public class CommonType2Btn1TextView extends TextView implements View.OnClickListener {

    public CommonType2Btn1TextView (Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    public CommonType2Btn1TextView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CommonType2Btn1TextView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonType2Btn1TextView (Context context) {
        super(context);
        initView();
    }

    private void initView () {
        setMaxLines(1);
        // Self-registration makes the view clickable so the pressed state shows;
        // setOnClickListener from outside replaces it.
        setOnClickListener(this);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed and selected both use the negative selected shape; the empty set is listed last
        // so it catches every other state.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_negative_selected));
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_negative_selected));
        stateListDrawable.addState(new int[] {}, Tool_App.getCompatDrawable(getContext(), R.drawable.shape_btn_negative_nor));
        setBackground(stateListDrawable);

        // Text turns fc37_select when pressed or focused and is fc37_normal otherwise.
        ColorStateList colorStateList = new ColorStateList(
                new int[][] {
                        new int[] {android.R.attr.state_pressed},
                        new int[] {android.R.attr.state_focused},
                        new int[] {}
                },
                new int[] {
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc37_select),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc37_select),
                        Tool_App.getCompatColor(getContext(), R.color.font_common_fc37_normal)
                }
        );
        setTextColor(colorStateList);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // applyDimension with COMPLEX_UNIT_PX returns the pixel value unchanged, so the height is
        // the dimension truncated to an int, for example 48.6px to 48.
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type2_btn1_height), displayMetrics));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_type2_btn1_left_right_padding), displayMetrics);
        // The same padding value is used on both sides, with none above or below.
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fc37));
    }

    /**
     * Does nothing; behavior on tap comes from any listener a caller sets.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * A null name is ignored.
     */
    public void setTvTextName(String name) {
        if(name != null) {
            setText(name);
        }
    }
}
