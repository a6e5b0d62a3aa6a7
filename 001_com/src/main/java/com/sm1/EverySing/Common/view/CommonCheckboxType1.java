/*
 * Check box view that inflates a layout of an image and a label and stores its checked state only
 * as the image's selected state. A tap anywhere on the view flips that state through
 * setCheckBoxCheck; no outside listener is notified. setClickableCheckBox can turn taps off and
 * show a dimmed image.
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
 * Check Box flg가 필요할 때 쓰는 class  체크 된 경우 mIvCheckbox은 selected가 되고 기본은 Normal 상태 selected 상태를 기준으로 boolean으로 판별
 */
public class CommonCheckboxType1 extends LinearLayout{
    public ImageView mIvCheckbox = null;           // Check box
    public TextView mTvText = null;                // Check box의 Text

    /**
     * Every constructor calls initView, so a box created in code or from XML behaves the same.
     */
    public CommonCheckboxType1(Context context) {
        super(context);
        initView();
    }

    public CommonCheckboxType1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonCheckboxType1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CommonCheckboxType1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.common_checkbox_type1_layout, this, false);
        addView(view);

        mTvText = (TextView) findViewById(R.id.common_checkbox_type1_text_textview);
        mIvCheckbox = (ImageView) findViewById(R.id.common_checkbox_type1_imageview);
        // The listener is set on this layout, so a tap on either the image or the label toggles
        // the box.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isCheckBoxChecked()) {
                    setCheckBoxCheck(false);
                } else {
                    setCheckBoxCheck(true);
                }
            }
        });
    }

    public boolean isCheckBoxChecked(){
        return mIvCheckbox.isSelected();
    }

    /**
     * Returns the image's selected state read back after setting it.
     */
    public boolean setCheckBoxCheck(boolean isChecked) {
        mIvCheckbox.setSelected(isChecked);
        return mIvCheckbox.isSelected();
    }

    /**
     * A null text leaves the label unchanged and returns null.
     */
    public String setCheckBoxText(String text) {
        if(text != null)
            mTvText.setText(text);

        return text;
    }

    /**
     * Passing false stops taps from toggling and swaps in the dimmed image; passing true only
     * makes the view clickable again and leaves the image as it is.
     */
    public void setClickableCheckBox(boolean clickable){
        setClickable(clickable);

        if(!clickable)
            mIvCheckbox.setImageResource(R.drawable.btn_checkbox3_dim);
    }
}
