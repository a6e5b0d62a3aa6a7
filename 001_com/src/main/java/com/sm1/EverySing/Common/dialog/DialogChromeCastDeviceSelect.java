/*
 * Inflates a device-selection row from dialog_chromecast_device_select into this FrameLayout and
 * exposes two hooks: a click listener for the whole row and a setter for its single label. Every
 * constructor stores the context and then runs initView, so the root view and label exist before
 * either setter can be called.
 */
package com.sm1.EverySing.Common.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class DialogChromeCastDeviceSelect extends FrameLayout
{
    private Context mContext = null;
    private View mRootLayout = null;

    private TextView mTvChromeCastText = null;

    public DialogChromeCastDeviceSelect(Context context)
    {
        super(context);
        mContext = context;
        initView();
    }

    public DialogChromeCastDeviceSelect(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DialogChromeCastDeviceSelect(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DialogChromeCastDeviceSelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView()
    {
        // Inflating with attachToRoot false still resolves the XML root's layout params against
        // this FrameLayout, and the explicit addView that follows attaches it exactly once.
        mRootLayout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_chromecast_device_select, this, false);
        this.addView(mRootLayout);

        mTvChromeCastText = mRootLayout.findViewById(R.id.dialog_chromecast_device_select_text_textview);
    }

    public void setOnClickLietener(OnClickListener listener)
    {
        // The listener goes on the inflated root rather than on this FrameLayout, so a tap
        // anywhere inside the row triggers it.
        mRootLayout.setOnClickListener(listener);
    }

    public void setTvChromeCastTextet(String selectId)
    {
        // The given string is shown as is, with no formatting or lookup.
        mTvChromeCastText.setText(selectId);
    }
}
