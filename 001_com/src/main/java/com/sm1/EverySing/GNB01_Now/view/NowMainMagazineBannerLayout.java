/*
 * Wraps a magazine banner view: on construction it inflates the banner layout into itself and
 * keeps the indicator view found inside it, and setData later hands that indicator the image URLs.
 * Every shorter constructor delegates down to the four-argument one, so initView runs once per
 * instance.
 */
package com.sm1.EverySing.GNB01_Now.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.view.CommonImageIndicatorLayout;
import com.sm1.EverySing.R;

public class NowMainMagazineBannerLayout extends FrameLayout {
    private MLActivity mMLActivity = null;
    private View mRootLayout = null;
    private CommonImageIndicatorLayout mIndicatorLayout = null;

    public NowMainMagazineBannerLayout(MLActivity mlActivity) {
        this(mlActivity, null);
    }

    public NowMainMagazineBannerLayout(MLActivity mlActivity, AttributeSet attrs) {
        this(mlActivity, attrs, -1);
    }

    public NowMainMagazineBannerLayout(MLActivity mlActivity, AttributeSet attrs, int defStyle) {
        this(mlActivity, attrs, defStyle, -1);
    }

    public NowMainMagazineBannerLayout(MLActivity mlActivity, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(mlActivity, attrs, defStyle, defStyleRes);
        this.mMLActivity = mlActivity;
        initView();

    }

    private void initView() {

        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Inflated with this view as parent only to obtain matching layout params; attachToRoot is
        // false, so the explicit addView below is what attaches it.
        this.mRootLayout = ((LayoutInflater) mMLActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.now_magazine_banner_layout, (ViewGroup) this, false);
        this.addView(this.mRootLayout);
        this.mIndicatorLayout = (CommonImageIndicatorLayout) this.mRootLayout.findViewById(R.id.now_magazine_banner_layout_indicatorlayout);
    }


    /**
     * Passes the URL array straight to the indicator; initView must have run first, which every
     * constructor ensures.
     */
    public void setData(String[] resUrls) {
        this.mIndicatorLayout.setData(resUrls);
    }
}
