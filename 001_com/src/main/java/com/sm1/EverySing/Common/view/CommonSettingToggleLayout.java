/*
 * Settings row with a title and a CommonToggle. Every constructor stores the context and calls
 * initView, which inflates my_setting_toggle_layout, keeps the title and toggle views and attaches
 * the row to this FrameLayout. setCheck sets the toggle's state through setToggleCheck, and
 * setData sets the title and the checked-change listener on the toggle.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class CommonSettingToggleLayout extends FrameLayout
{
    public View mRootLayout = null;
    public Context mContext = null;
    public TextView mTvTitle = null;
    public CommonToggle mCommonToggle = null;

    public CommonSettingToggleLayout(Context context)
    {
        super(context);

        mContext = context;
        initView();
    }

    public CommonSettingToggleLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mContext = context;
        initView();
    }

    public CommonSettingToggleLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    public CommonSettingToggleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        mContext = context;
        initView();
    }

    public void initView()
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = inflater.inflate(R.layout.my_setting_toggle_layout, this, false);
        mTvTitle = (TextView) mRootLayout.findViewById(R.id.my_setting_toggle_layout_textview);
        mCommonToggle = (CommonToggle) mRootLayout.findViewById(R.id.my_setting_toggle_layout_commontoggle);
        // Empties the toggle's own text so that only mTvTitle labels the row.
        mCommonToggle.setText("");
        addView(mRootLayout);
    }

    public void setCheck(boolean isCheck)
    {
        mCommonToggle.setToggleCheck(isCheck);
    }

    public void setData(String title, CompoundButton.OnCheckedChangeListener onCheckedChangeListener)
    {
        // A null title leaves the current text; the listener below is still replaced, so null
        // clears an earlier one.
        if (title != null)
            mTvTitle.setText(title);

        mCommonToggle.setOnCheckedChangeListener(onCheckedChangeListener);
    }

}
