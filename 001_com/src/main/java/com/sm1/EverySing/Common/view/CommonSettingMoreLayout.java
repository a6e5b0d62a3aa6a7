/*
 * Settings row that opens something on tap. Every constructor stores the context and calls
 * initView, which inflates my_setting_more_layout into this FrameLayout and keeps its title
 * TextView; setData then sets the title and attaches a click listener to the whole inflated row.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class CommonSettingMoreLayout extends FrameLayout
{
    public View mRootLayout = null;
    public Context mContext = null;
    public TextView mTvTitle = null;

    public CommonSettingMoreLayout(Context context)
    {
        super(context);

        mContext = context;
        initView();
    }

    public CommonSettingMoreLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mContext = context;
        initView();
    }

    public CommonSettingMoreLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    public CommonSettingMoreLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        mContext = context;
        initView();
    }

    public void initView()
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as parent but not attached builds FrameLayout params from the XML
        // root; addView below does the attaching.
        mRootLayout = inflater.inflate(R.layout.my_setting_more_layout, this, false);
        mTvTitle = (TextView) mRootLayout.findViewById(R.id.my_setting_more_layout_textview);
        addView(mRootLayout);
    }

    public void setData(String title, View.OnClickListener onClickListener)
    {
        // A null title keeps the text from the layout or from an earlier call.
        if (title != null)
            mTvTitle.setText(title);

        // The listener is replaced on every call, so passing null removes the earlier one.
        mRootLayout.setOnClickListener(onClickListener);
    }

}
