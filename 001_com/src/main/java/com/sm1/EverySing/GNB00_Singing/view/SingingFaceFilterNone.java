/*
 * Inflates the singing_face_filter_none layout and adds it as the only child. There is no state
 * and no other behavior; every constructor just calls init.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.R;

public class SingingFaceFilterNone extends FrameLayout {

    public SingingFaceFilterNone(Context context)
    {
        super(context);
        init();
    }

    public SingingFaceFilterNone(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SingingFaceFilterNone(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SingingFaceFilterNone(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.singing_face_filter_none, this, false);

        addView(view);
    }
}
