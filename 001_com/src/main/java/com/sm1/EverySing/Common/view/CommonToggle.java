package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.sm1.EverySing.R;

/**
 * ToggleButton that shows its state by swapping the toggle_on and toggle_off backgrounds.
 */
public class CommonToggle extends ToggleButton {

    public OnCheckedChangeListener mListener = null;

    // 초기화 생성자
    public CommonToggle (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    public CommonToggle (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public CommonToggle (Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public CommonToggle (Context context) {
        super(context);

        initView();
    }

    /*
        기존 layout에서 selector 없이 toggle 버튼 작동하기 위함
     */
    private void initView () {
        // The base constructor has already set the state from the layout's attributes.
        setBackgroundResource(isChecked() ? R.drawable.toggle_on : R.drawable.toggle_off);
        // Set through super because this class's override only stores the caller's listener. The
        // caller's listener runs after the background has been swapped.
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setBackgroundResource(R.drawable.toggle_on);
                } else {
                    setBackgroundResource(R.drawable.toggle_off);
                }

                if (mListener != null) {
                    mListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        setVerticalScrollBarEnabled(false);

        // Empty on and off texts so no label is drawn over the background; the label the base
        // constructor already shows is cleared too.
        setTextOn("");
        setTextOff("");
        setText("");
    }

    /**
     * Replaces only the caller's listener; the internal background listener stays. Passing null
     * stops the callbacks.
     */
    @Override
    public void setOnCheckedChangeListener (OnCheckedChangeListener listener) {
        mListener = listener;
    }

    /**
     * setChecked notifies listeners only when the state actually changes.
     */
    public void setToggleCheck (boolean check) {
        setChecked(check);
    }
}
