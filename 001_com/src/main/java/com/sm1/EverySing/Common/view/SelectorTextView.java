/*
 * TextView that builds its pressed and selected look from custom XML attributes. When both a
 * normal and a pressed background resource are given, it installs a StateListDrawable. When both
 * colors are given, it sets a ColorStateList. An optional text attribute sets the text. Attributes
 * are read once, from the constructors; views built without attrs keep plain TextView defaults.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.lib.Tool_App;

import com.sm1.EverySing.R;

public class SelectorTextView extends TextView implements View.OnClickListener {

    public SelectorTextView(Context context) {
        super(context);
        initView(null);
    }

    public SelectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public SelectorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public SelectorTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    public void initView(AttributeSet attrs) {

        if(attrs != null) {
            // Only constructors that receive an AttributeSet style the view.
            setTypeArray(getAttrs(attrs));
        }
    }

    private void setTypeArray(TypedArray typedArray) {

        // Indices 0 to 4 are positions in R.styleable.SelectorTextView, so this order must
        // match that array.
        int iNormalResId    = typedArray.getResourceId(0, 0);
        int iPressedResId   = typedArray.getResourceId(1, 0);
        int iNormalColor    = typedArray.getColor(2, 0);
        int iPressedColor   = typedArray.getColor(3, 0);
        String strText      = typedArray.getString(4);

        // Both resources are needed; with only one set, the background from the layout or theme
        // stays.
        if(iNormalResId != 0 && iPressedResId != 0) {

            StateListDrawable selector = new StateListDrawable();
            selector.addState(new int[]{android.R.attr.state_pressed}, Tool_App.getCompatDrawable(getContext(), iPressedResId));
            selector.addState(new int[]{android.R.attr.state_selected}, Tool_App.getCompatDrawable(getContext(), iPressedResId));
            // Pressed and selected share the pressed drawable. The empty state set matches any
            // state, so it must be added last or it would hide the entries before it.
            selector.addState(new int[]{}, Tool_App.getCompatDrawable(getContext(), iNormalResId));

            setBackground(selector);
        }



        // A color value of 0 counts as unset here, so a fully transparent color cannot be used for
        // either state.
        if (iNormalColor != 0 && iPressedColor != 0) {
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_pressed},
                    new int[] { android.R.attr.state_selected},
                    new int[] {}
            };

            int[] colors = new int[] {
                    iPressedColor,
                    iPressedColor,
                    iNormalColor
            };
            ColorStateList fontList = new ColorStateList(states, colors);

            setTextColor(fontList);
        }


        if (strText != null) {
            setText(strText);
        }
        // Recycling happens only after every value has been read; the array must not be used
        // afterwards.
        typedArray.recycle();
    }


    public TypedArray getAttrs(AttributeSet attrs) {
        // Returns a TypedArray that the caller must recycle; setTypeArray does.
        return getContext().obtainStyledAttributes(attrs, R.styleable.SelectorTextView);
    }

    @Override
    public void onClick(View view) {

    }





}
