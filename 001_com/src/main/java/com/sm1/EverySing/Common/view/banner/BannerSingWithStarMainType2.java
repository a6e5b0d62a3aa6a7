/*
 * Shows the second variant of the sing-together banner: a title and two subtitle lines over a
 * background on an inner LinearLayout. Each constructor runs createView, which inflates
 * banner_singwithstar_main_type2 into this frame and caches the four views. The setters then
 * change their text, colour or background.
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
 * 함께노래하기 배너 타입 2
 */
public class BannerSingWithStarMainType2 extends FrameLayout {
    private Context mContext = null;

    private View mRootLayout = null;
    private LinearLayout mLLBackgroundImg = null;
    private TextView mTvSubTitle1 = null;
    private TextView mTvSubTitle2 = null;
    private TextView mTvTitle = null;

    public BannerSingWithStarMainType2(Context context) {
        super(context);
        mContext = context;
        createView();
    }

    public BannerSingWithStarMainType2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        createView();
    }

    public BannerSingWithStarMainType2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        createView();
    }

    public BannerSingWithStarMainType2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        createView();
    }

    /**
     * Unlike type 1 this sets no default background, so the LinearLayout shows whatever
     * banner_singwithstar_main_type2 defines until setBackground is called. A second call would
     * add another inflated copy.
     */
    public void createView() {
        LayoutInflater lif = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = lif.inflate(R.layout.banner_singwithstar_main_type2, this, false);
        addView(mRootLayout);

        mLLBackgroundImg = mRootLayout.findViewById(R.id.banner_singwithstar_main_type2_background_linearlayout);
        mTvSubTitle1 = mRootLayout.findViewById(R.id.banner_singwithstar_main_type2_subtitle1_textview);
        mTvSubTitle2 = mRootLayout.findViewById(R.id.banner_singwithstar_main_type2_subtitle2_textview);
        mTvTitle = mRootLayout.findViewById(R.id.banner_singwithstar_main_type2_title_textview);
    }

    /**
     * Takes a drawable resource id and applies it to the inner LinearLayout, not to this frame.
     */
    public void setBackground(int resourceId) {
        mLLBackgroundImg.setBackgroundResource(resourceId);
    }

    /**
     * Each text setter takes a colour value such as 0xFFFFFFFF for color, not a colour resource
     * id.
     */
    public void setSubTitle1(String title, int color) {
        mTvSubTitle1.setText(title);
        mTvSubTitle1.setTextColor(color);
    }

    public void setSubTitle2(String title, int color) {
        mTvSubTitle2.setText(title);
        mTvSubTitle2.setTextColor(color);
    }

    public void setTitle(String title, int color) {
        mTvTitle.setText(title);
        mTvTitle.setTextColor(color);
    }

}
