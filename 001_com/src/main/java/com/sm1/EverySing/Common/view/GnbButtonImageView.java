/*
 * Builds a button whose single image switches between a normal and a highlighted drawable.
 * initView inflates gnb_center_button into this view and keeps its centerImgView. getAttrs reads
 * two drawable ids from the GnbButtonImageView styleable and hands them to setTypeArray, which
 * installs them on that image as a state list. setTypeArray needs mImageView to be set already, so
 * initView has to run before getAttrs.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class GnbButtonImageView extends GnbButtonParent {
    private ImageView mImageView = null;

    public GnbButtonImageView(Context context) {
        super(context);
    }

    public GnbButtonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GnbButtonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GnbButtonImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initView() {
        LayoutInflater lif = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as parent but attachToRoot false lets the layout's root params
        // resolve against this view, and addView then attaches it once.
        View inflatedView = lif.inflate(R.layout.gnb_center_button, this, false);
        addView(inflatedView);
        mImageView = findViewById(R.id.centerImgView);
    }

    /** The centre button has no new-mark badge, so there is nothing to show or hide. */
    @Override
    public void setNewMarkVisible(int visibility) {
    }

    @Override
    public void getAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GnbButtonImageView);
        setTypeArray(a);
    }

    private void setTypeArray(TypedArray a) {
        // Index 0 is the normal image and index 1 the pressed, focused or selected one. An unset
        // attribute reads as 0, and if either id is 0 no drawable is set.
        int img = a.getResourceId(0, 0);
        int hoverImg = a.getResourceId(1, 0);
        if (img != 0 && hoverImg != 0) {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_pressed}, Tool_App.getDrawable(getContext(), hoverImg));
            drawable.addState(new int[]{android.R.attr.state_focused}, Tool_App.getDrawable(getContext(), hoverImg));
            drawable.addState(new int[]{android.R.attr.state_selected}, Tool_App.getDrawable(getContext(), hoverImg));
            // A StateListDrawable uses the first entry that matches, and the empty state set
            // matches anything, so this default must stay last.
            drawable.addState(new int[]{}, Tool_App.getDrawable(getContext(), img));

            mImageView.setImageDrawable(drawable);
        }
        // The array is recycled whichever branch ran, and it must not be read after this.
        a.recycle();
    }
}
