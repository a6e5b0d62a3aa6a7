/*
 * Builds an image-banner carousel whose ViewPager is sized from the current display width, so the
 * banner keeps a fixed aspect ratio on every device. Each constructor stores its arguments first
 * and then calls initView, which inflates the layout and runs setLayout. setLayout reads those
 * fields, so they must be set before it runs. The ratio comes from the banner list's own width and
 * height when a list is given, and otherwise from the width and height passed in. Banner data
 * reaches the pager through setData, which builds the adapter once and shows or hides the pager.
 */
package com.sm1.EverySing.Common.view.banner;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.MainTabImageBannerAdapter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNBanner;
import com.cyrerio.everysing.server.structure.SNBannerList;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * 기기별 사이즈 다른 배너 처리
 */
public class BannerDynamicSize extends ConstraintLayout {

    /**
     * Corner radius passed to the adapter when setData builds it.
     */
    public float mRounded = 0;

    /**
     * Used only as an aspect ratio, when no banner list is given; setData also copies them into
     * the list it creates.
     */
    public int mWidth       = 0;
    public int mHeight      = 0;
    /**
     * Horizontal margins in dp; setLayout converts them to pixels with the display density.
     */
    public int mLeftMargin  = 0;
    public int mRightMargin = 0;

    public Context            mContext        = null;
    public View               mRootLayout     = null;
    public ViewPager          mViewPager      = null;
    public TabLayout          mIndicator      = null;
    public SNBannerList       mBannerData     = null;
    public MainTabImageBannerAdapter mAdapter = null;

    public BannerDynamicSize(Context context) {
        super(context, null, R.style.AppCompatTheme);
        this.mContext = context;
        initView();
    }

    public BannerDynamicSize(Context context, int width, int height) {
        super(context, null, R.style.AppCompatTheme);
        this.mContext   = context;
        this.mWidth  = width;
        this.mHeight = height;
        initView();
    }

    public BannerDynamicSize(Context context, int width, int height, float rounded) {
        super(context, null, R.style.AppCompatTheme);
        this.mContext   = context;
        this.mWidth  = width;
        this.mHeight = height;
        this.mRounded   = rounded;
        initView();
    }

    public BannerDynamicSize(Context context, SNBannerList bannerData) {
        super(context, null, R.style.AppCompatTheme);
        this.mContext = context;
        this.mBannerData = bannerData;
        initView();
    }

    public BannerDynamicSize(Context context, SNBannerList bannerData, float rounded) {
        super(context, null, R.style.AppCompatTheme);
        this.mContext = context;
        this.mBannerData = bannerData;
        this.mRounded = rounded;
        initView();
    }

    public BannerDynamicSize(Context context, SNBannerList bannerData, int leftMargin, int rightMargin) {
        super(context, null, R.style.AppCompatTheme);
        this.mContext = context;
        this.mBannerData = bannerData;
        this.mLeftMargin = leftMargin;
        this.mRightMargin = rightMargin;

        initView();
    }

    public BannerDynamicSize(Context context, SNBannerList bannerData, int leftMargin, int rightMargin, float rounded) {
        super(context, null, R.style.AppCompatTheme);
        this.mContext = context;
        this.mBannerData = bannerData;
        this.mLeftMargin = leftMargin;
        this.mRightMargin = rightMargin;
        this.mRounded = rounded;

        initView();
    }

    private void initView() {
        ContextThemeWrapper multipleContext = new ContextThemeWrapper(mContext, R.style.AppCompatTheme);
        // The inflater is cloned with an AppCompat-themed context so the inflated views get that
        // theme; attachToRoot is false, and the root is added by addView below.
        mRootLayout = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).cloneInContext(multipleContext).inflate(R.layout.main_tab_image_banner, this, false);
        mViewPager  = mRootLayout.findViewById(R.id.vp_main_tab_image_banner);
        mIndicator  = mRootLayout.findViewById(R.id.tl_main_tab_image_banner);
        this.addView(mRootLayout);

        // Runs after addView, so mViewPager already holds layout params for its parent.
        setLayout();
    }

    private void setLayout() {
        // The cast requires the pager's parent in main_tab_image_banner to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams layoutParam = (ConstraintLayout.LayoutParams) mViewPager.getLayoutParams();

        DisplayMetrics dm     = getContext().getResources().getDisplayMetrics();
        int            width  = Tool_App.getContextDisplayWidth(mRootLayout.getContext());
        int            height = 0;

        if (mLeftMargin > 0 || mRightMargin > 0) {
            // Margins are in dp, so with density 3.0 and 16 + 16 dp the width shrinks by round(32
            // * 3.0) = 96 px, for example from 1080 to 984.
            width -= Math.round((mLeftMargin+mRightMargin) * dm.density);
        }

        if(mBannerData != null) {

            // Data is bound before sizing; if the list has no positive width and height, the pager
            // keeps the sizes from the layout file.
            setData(mBannerData.mBannerList);
            if (mBannerData.mBannerWidth > 0 && mBannerData.mBannerHeight > 0) {

                // Integer division truncates: a width of 984 and a 640 x 200 banner give 984 * 200
                // / 640 = 307 px.
                height = (width * mBannerData.mBannerHeight) / mBannerData.mBannerWidth;

                layoutParam.width  = width;
                layoutParam.height = height;

                if (mLeftMargin > 0 || mRightMargin > 0) {
                    layoutParam.leftMargin = Math.round(mLeftMargin * dm.density);
                    layoutParam.rightMargin = Math.round(mRightMargin * dm.density);
                }
                mViewPager.setLayoutParams(layoutParam);
            }
        }

        //이 경우 horizontal margin 처리 하지 않음
        else if (mWidth > 0 && mHeight > 0) {
            // Reached only through the width/height constructors, so the margins are zero here; no
            // data is bound, so the caller must call setData afterwards.
            height = (width * mHeight) / mWidth;
            Log.d("테스트", "mWidth = "+width+" | mHeight = "+height);

            layoutParam.width  = width;
            layoutParam.height = height;

            mViewPager.setLayoutParams(layoutParam);
        }

    }

    /**
     * 뷰 pager 정보 설정
     */
    public void setData(JMVector<SNBanner> newData) {

        // A list is wrapped only when none exists yet; otherwise the stored list is used and
        // newData is not read.
        if (mBannerData == null) {
            mBannerData = new SNBannerList();
            mBannerData.mBannerList   = newData;
            mBannerData.mBannerWidth  = mWidth;
            mBannerData.mBannerHeight = mHeight;
        }

        if (mBannerData.mBannerList.size() > 0) {

            // The adapter is built only on the first call with a non-empty list; later calls only
            // change visibility.
            if (mAdapter == null) {
                mAdapter = new MainTabImageBannerAdapter(mContext, mBannerData.mBannerList, mRounded);
                mViewPager.setAdapter(mAdapter);
                // The tab indicator is attached only when there are at least two banners.
                if (mBannerData.mBannerList.size() > 1) {
                    mIndicator.setupWithViewPager(mViewPager, true);
                }
            }
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setVisibility(View.GONE);
        }
    }
}
