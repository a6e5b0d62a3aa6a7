/*
 * Shows one variant of the sing-together banner: a title and a subtitle over a background held by
 * an inner LinearLayout. Every constructor runs createView, which inflates
 * banner_singwithstar_main_type1 into this frame, caches the three views and gives the background
 * LinearLayout banner_bg_01 as its default.
 */
package com.sm1.EverySing.Common.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

/**
 * 함께노래하기 배너 타입 1
 */
public class BannerSingWithStarMainType1 extends FrameLayout {
    private Context mContext = null;

    private View mRootLayout = null;
    private LinearLayout mLLBackgroundImg = null;
    private TextView mTvSubTitle = null;
    private TextView mTvTitle = null;

    public BannerSingWithStarMainType1(Context context) {
        super(context);
        mContext = context;
        createView();
    }

    public BannerSingWithStarMainType1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        createView();
    }

    public BannerSingWithStarMainType1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        createView();
    }

    public BannerSingWithStarMainType1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        createView();
    }

    /**
     * Runs once per view from the constructors. A second call would add another inflated copy and
     * rebind the fields to it.
     */
    public void createView() {
        LayoutInflater lif = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = lif.inflate(R.layout.banner_singwithstar_main_type1, this, false);
        addView(mRootLayout);

        mLLBackgroundImg = mRootLayout.findViewById(R.id.banner_singwithstar_main_type1_background_linearlayout);
        mTvSubTitle = mRootLayout.findViewById(R.id.banner_singwithstar_main_type1_subtitle_textview);
        mTvTitle = mRootLayout.findViewById(R.id.banner_singwithstar_main_type1_title_textview);

        // This default image gives the banner a background before setBackground is called.
        mLLBackgroundImg.setBackgroundResource(R.drawable.banner_bg_01);
    }

    /**
     * Changes the inner LinearLayout rather than this frame or the inflated root, so it replaces
     * the default set in createView.
     */
    public void setBackground(int resourceId) {
        mLLBackgroundImg.setBackgroundResource(resourceId);
    }

    /**
     * color is a colour value, not a colour resource id, here and in setTitle.
     */
    public void setSubTitle(String title, int color) {
        mTvSubTitle.setText(title);
        mTvSubTitle.setTextColor(color);
    }

    public void setTitle(String title, int color) {
        mTvTitle.setText(title);
        mTvTitle.setTextColor(color);
    }

}
