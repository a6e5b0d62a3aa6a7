/*
 * Builds a banner strip whose height follows the screen width, holding an image indicator over a
 * loading frame. Each constructor calls initView, which inflates the layout, fixes its height and
 * looks up both child views. setData then wires the listeners and the loading frame into the
 * indicator before giving it the URLs. onStop and onResume forward lifecycle calls to that
 * indicator, so the owner must call them.
 */
package com.sm1.EverySing.GNB01_Now.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.view.CommonImageIndicatorLayout;
import com.sm1.EverySing.Common.view.CommonLoadingFrameLayout;
import com.sm1.EverySing.Common.view.slide.IIndicatorListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class NowMainSingWithStarBannerLayout extends FrameLayout {
    private MLActivity mMLActivity = null;
    private View mRootLayout = null;
    private CommonImageIndicatorLayout mIndicatorLayout = null;
    private CommonLoadingFrameLayout mLoadingLayout = null;

    public NowMainSingWithStarBannerLayout(MLActivity mlActivity) {
        super(mlActivity);
        this.mMLActivity = mlActivity;
        this.initView();

    }

    public NowMainSingWithStarBannerLayout(MLActivity mlActivity, AttributeSet attrs) {
        super(mlActivity, attrs);
        this.mMLActivity = mlActivity;
        this.initView();

    }

    public NowMainSingWithStarBannerLayout(MLActivity mlActivity, AttributeSet attrs, int defStyleAttr) {
        super(mlActivity, attrs, defStyleAttr);
        this.mMLActivity = mlActivity;
        this.initView();

    }

    public NowMainSingWithStarBannerLayout(MLActivity mlActivity, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(mlActivity, attrs, defStyleAttr, defStyleRes);
        this.mMLActivity = mlActivity;
        this.initView();
    }

    /**
     * View 초기화
     */
    private void initView() {
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Inflating against this parent gives the root layout params, so its height can be set
        // below before the root is added.
        this.mRootLayout = ((LayoutInflater) mMLActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.now_singwithstar_banner_layout, (ViewGroup) this, false);
        // Width is the display width less a 28 margin converted by getPixels, and height keeps a
        // 332:134 ratio; multiplying before dividing keeps integer precision. For example a 1080
        // px display with getPixels giving 84 yields w = 996 and h = 996 * 134 / 332 = 402.
        int w = Tool_App.getDisplayWidth() - Tool_App.getPixels(this.mMLActivity, 28.0F);
        int h = w * 134 / 332;
        this.mRootLayout.getLayoutParams().height = h;
        this.addView(this.mRootLayout);
        this.mLoadingLayout = (CommonLoadingFrameLayout) this.mRootLayout.findViewById(R.id.now_singwithstar_banner_layout);
        this.mIndicatorLayout = (CommonImageIndicatorLayout) this.mRootLayout.findViewById(R.id.now_singwithstar_banner_layout_indicatorlayout);

    }

    /**
     * 배너 데이터와 리스너 등록
     * @param resUrls  이미지 URL 데이터
     * @param pageListener 페이지 변경 리스너
     * @param listener 클릭시 이벤트
     */
    public void setData(String[] resUrls, ViewPager.OnPageChangeListener pageListener, IIndicatorListener listener) {
        // The listeners and loading background are set before setData so they are already in place
        // when the indicator receives the URLs.
        this.mIndicatorLayout.setOnPageChangeListener(pageListener);
        this.mIndicatorLayout.setLoadingBackground(this.mLoadingLayout);
        this.mIndicatorLayout.setIndicatorListener(listener);
        this.mIndicatorLayout.setData(resUrls);
    }

    public void onStop() {
        this.mIndicatorLayout.onStop();
    }

    public void onResume() {
        this.mIndicatorLayout.onResume();
    }
}
