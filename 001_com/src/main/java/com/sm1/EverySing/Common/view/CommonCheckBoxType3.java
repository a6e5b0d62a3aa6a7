/*
 * Check box view that inflates a layout of an image and a label and keeps a checked flag beside
 * the image's selected state. Tapping the image flips both together and then calls the optional
 * listener; setCheckBoxCheck sets both from code without calling it. isCheckBoxCheck reads the
 * image's selected state, not mIsCheck.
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
 * Check Box flg가 필요할 때 쓰는 class 체크 된 경우 mIsCheck = true 일 때 mIvCheckbox 은 selected가 되고 기본은 Normal 상태
 */
public class CommonCheckBoxType3 extends LinearLayout {
    public ImageView mIvCheckbox = null;           // Check box
    public TextView mTvText = null;                // Check box의 Text
    public boolean mIsCheck = false;                // Check box가 Check 됬는지
    public OnClickListener mOnClickListener = null;

    /**
     * Every constructor calls initView, so a box created in code or from XML gets the same
     * children and tap handling.
     */
    public CommonCheckBoxType3(Context context) {
        super(context);
        initView();
    }

    public CommonCheckBoxType3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonCheckBoxType3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CommonCheckBoxType3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.common_checkbox_type3_layout, this, false);
        addView(view);

        mTvText = (TextView) findViewById(R.id.common_checkbox_type3_text_textview);
        mIvCheckbox = (ImageView) findViewById(R.id.common_checkbox_type3_imageview);
        // Only the image reacts to taps; tapping the label does not change the state.
        mIvCheckbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsCheck) {
                    mIvCheckbox.setSelected(false);
                    mIsCheck = false;
                } else {
                    mIvCheckbox.setSelected(true);
                    mIsCheck = true;
                }

                // The listener runs after the state has flipped and receives the image view, so it
                // can read the new state.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });
    }

    public boolean isCheckBoxCheck(){
        return mIvCheckbox.isSelected();
    }

    /**
     * Updates flag and image together so they stay equal; the listener is not called.
     */
    public boolean setCheckBoxCheck(boolean isChecked) {
        mIvCheckbox.setSelected(isChecked);
        mIsCheck = isChecked;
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

    public void setCheckListener(OnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }
}
