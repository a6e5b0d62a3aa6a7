/*
 * Checkbox row built from an inflated layout with a text label and an ImageView whose selected
 * state serves as the checked flag. Every constructor inflates at once. setCheckBoxCheck and
 * getIsCheckBoxCheck read and write only that selected flag.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

/**
 * Holds no checked state of its own; the ImageView's selected state is the single source.
 */
public class CommonCheckBoxType2 extends LinearLayout {

    private ImageView mIvCheckbox = null;
    private TextView mTvText = null;

    public CommonCheckBoxType2(Context context) {
        super(context);
        initView();
    }

    public CommonCheckBoxType2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonCheckBoxType2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CommonCheckBoxType2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        LayoutInflater lnflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, then added explicitly, so the layout becomes a child
        // of this LinearLayout. The findViewById calls below search through it.
        View layoutview = lnflater.inflate(R.layout.common_checkbox_type2_layout, this, false);
        addView(layoutview);


        mTvText = (TextView) findViewById(R.id.common_checkbox_type2_text_textview);
        mIvCheckbox = (ImageView) findViewById(R.id.common_checkbox_type2_checkbox);


    }

    public void setCheckboxClickListner(OnClickListener onClickListener){
    }

    /**
     * A null argument leaves the label unchanged. The argument is returned as given, null
     * included.
     */
    public String setCheckBoxText(String textstring){
        if (textstring != null){
            mTvText.setText(textstring);
        }
        return textstring;
    }

    /**
     * Returns the state read back after setting it, which equals bcheck.
     */
    public boolean setCheckBoxCheck(boolean bcheck){
        mIvCheckbox.setSelected(bcheck);
        return mIvCheckbox.isSelected();
    }

    /**
     * Reflects the last setCheckBoxCheck call, or the layout's initial selected state before any
     * call.
     */
    public boolean getIsCheckBoxCheck(){
        return mIvCheckbox.isSelected();
    }

}
