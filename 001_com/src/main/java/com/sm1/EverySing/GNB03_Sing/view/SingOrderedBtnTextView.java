/*
 * Draws a text button with a positive and a negative look: pressed and selected both use the
 * positive background and the select text colour, and any other state uses the negative background
 * and the normal colour, with text centred at a fixed pixel size.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class SingOrderedBtnTextView extends TextView implements View.OnClickListener {

    public SingOrderedBtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Registering a click listener makes the view clickable, which lets it enter the pressed
        // state that drives the drawables below.
        setOnClickListener(this);

        // 배경 지정
        StateListDrawable tempSLD = new StateListDrawable();
        tempSLD.addState(new int[]{ android.R.attr.state_pressed },
                Tool_App.getDrawable(getContext(), R.drawable.shape_btn_positive_nor));
        tempSLD.addState(new int[]{ android.R.attr.state_selected }, // pressed 와 같은 상태
                Tool_App.getDrawable(getContext(), R.drawable.shape_btn_positive_nor));
        // The empty state set matches every state, so it has to come last, because state lists
        // take the first matching entry; the colour list below keeps the same order.
        tempSLD.addState(new int[]{ },
                Tool_App.getDrawable(getContext(), R.drawable.shape_btn_negative_nor));
        setBackground(tempSLD);

        // 텍스트 색상 지정
        int[][] stateList = new int[][] {
                new int[] { android.R.attr.state_pressed },
                new int[] { android.R.attr.state_selected }, // pressed 와 같은 상태
                new int[] { },
        };
        int[] colors = new int[] {
                Tool_App.getColor(getContext(), R.color.font_common_fi1_select),
                Tool_App.getColor(getContext(), R.color.font_common_fi1_select),
                Tool_App.getColor(getContext(), R.color.font_common_fi1_normal),
        };
        setTextColor(new ColorStateList(stateList, colors));


        getResources().getDisplayMetrics();
        setGravity(Gravity.CENTER);
        // getDimension already returns pixels, so the unit is PX to avoid scaling the size a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.font_common_fi3));


    }

    /**
     * A null name leaves the current text unchanged.
     */
    public void setTvTextName(String name) {
        if (name != null) {
            setText(name);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
