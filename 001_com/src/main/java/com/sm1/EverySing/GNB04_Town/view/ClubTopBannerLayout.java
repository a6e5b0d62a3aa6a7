/*
 * Top banner with an HTML-formatted title and subtitle, optional text colors, a background image
 * loaded through Glide, and an optional click listener. Every constructor inflates the same
 * layout, so the banner works from code or XML, and setData then fills in whichever parts are
 * given.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

/**
 * 최상단 배너 레이아웃
 */
public class ClubTopBannerLayout extends FrameLayout {

    /** 루트 뷰 */
    View mView = null;
    /** 배경 이미지가 들어가는 레이아웃 */
    private LinearLayout mLLBackground = null;
    /** 타이틀 */
    private TextView mTvTitle = null;
    /** 서브타이틀 */
    private TextView mTvSubTitle = null;

    public ClubTopBannerLayout(Context context) {
        super(context);
        initView();
    }

    public ClubTopBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClubTopBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ClubTopBannerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * The root is inflated without attaching so its layout params resolve, then added as this
     * layout's only child.
     */
    private void initView() {
        LayoutInflater li = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = li.inflate(R.layout.club_top_banner_layout, this, false);
        mLLBackground = (LinearLayout)mView.findViewById(R.id.club_top_banner_linear);
        mTvTitle = (TextView)mView.findViewById(R.id.club_top_banner_title_textview);
        mTvSubTitle = (TextView)mView.findViewById(R.id.club_top_banner_subtitle_textview);
        addView(mView);
    }

    /**
     * Each null argument skips its step, so that part keeps whatever it showed before. Colors go
     * through Color.parseColor, which accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public void setData(String pTitle, String pTitleHexColor, String pSubTitle, String pSubTitleHexColor, String pImgUrl, OnClickListener pListener){
        // Html.fromHtml renders tags such as <b> or <br> in the title instead of showing them as
        // text.
        if (pTitle != null) mTvTitle.setText(Html.fromHtml(pTitle));
        if (pTitleHexColor != null) mTvTitle.setTextColor(Color.parseColor(pTitleHexColor));
        if (pSubTitle != null) mTvSubTitle.setText(Html.fromHtml(pSubTitle));
        if (pSubTitleHexColor != null) mTvSubTitle.setTextColor(Color.parseColor(pSubTitleHexColor));
        if (pImgUrl != null){
            // The image loads asynchronously and the background is set in onResourceReady, so it
            // can appear after setData has returned.
            Manager_Glide.getInstance().setImage(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (mLLBackground != null) mLLBackground.setBackground(resource);
                }
            }, pImgUrl);
        }
        // The listener goes on the inflated root, so the whole banner area is clickable.
        if (pListener != null)
            mView.setOnClickListener(pListener);
    }
}
