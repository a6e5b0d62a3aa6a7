/*
 * Shows a horizontally paging image slider with a row of indicator dots, fed by either drawable
 * resource ids or image URLs. setData stores the source array and calls initViewAndController,
 * which refills DynamicImageViewPagerAdapter, wraps it in InfinitePagerAdapter and resets the
 * pager and dots to page 0. Pager positions are reduced modulo the real image count before they
 * reach the dots or the outer page-change listener. Auto-swipe is a self-rescheduling Handler
 * message loop: onStop halts it through mIsStop and onResume restarts it. An optional
 * LoadingListener is started on each setData and stopped when the adapter reports that loading is
 * complete.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.sm1.EverySing.Common.view.slide.DynamicImageViewPagerAdapter;
import com.sm1.EverySing.Common.view.slide.EIndicatorType;
import com.sm1.EverySing.Common.view.slide.ESwipeMotionEvent;
import com.sm1.EverySing.Common.view.slide.IIndicatorListener;
import com.sm1.EverySing.Common.view.slide.ILoadingCompleteListener;
import com.sm1.EverySing.Common.view.slide.IndicatorPointsLayout;
import com.sm1.EverySing.Common.view.slide.InfinitePagerAdapter;
import com.sm1.EverySing.Common.view.slide.InfiniteViewPager;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

import app.network.callback.LoadingListener;

public class CommonImageIndicatorLayout extends FrameLayout {
    public Context mContext = null;

    public View mRootLayout = null;
    public IndicatorPointsLayout mIndicatorPointsLayout = null;

    public InfiniteViewPager mImageViewPager = null;
    public DynamicImageViewPagerAdapter mRealAdapter = null;
    public InfinitePagerAdapter mInfinitePagerAdapter = null;
    public ViewPager.OnPageChangeListener mOnPageChangeListener = null;

    /**
     * After setData only one of these two arrays is non-null, because the other is cleared so
     * initViewAndController picks the right source.
     */
    public int[] mResIds = null;
    public String[] mResUrls = null;
    public LoadingListener mLoadingBackground = null;
    /**
     * Receives the click, change and move events relayed from the adapter; while it is null they
     * are dropped.
     */
    public IIndicatorListener mIndicatorListener = null;

    public final static boolean USE_AUTOSWIPE = true;
    /**
     * While false, the ON branch of the handler posts OFF instead of rescheduling, which ends the
     * loop.
     */
    public boolean mIsAutoSwipe = false;
    /**
     * Set by onStop and cleared by onResume; while it is true startAutoSwipe does nothing, so a
     * setData made while stopped cannot restart the loop.
     */
    public boolean mIsStop = false;
    /**
     * Image count from the last setData; onResume restarts auto-swipe only when it is above 1.
     */
    public int mResCount = 0;
    public static final int AUTOSWIPE_DELAY = 4 * 1000;
    public static final int SEND_THREAD_ON = 0;
    public static final int SEND_THREAD_OFF = 1;
    // Moves the pager to the next page every AUTOSWIPE_DELAY ms while auto-swipe is on.
    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SEND_THREAD_ON: {
                    // Clearing both kinds of queued message before reposting leaves at most one
                    // pending ON message, so repeated starts never run parallel swipe chains.
                    mHandler.removeMessages(SEND_THREAD_ON);
                    mHandler.removeMessages(SEND_THREAD_OFF);

                    if (mIsAutoSwipe) {
                        // mViewPagerIndex stays -1 until onPageSelected has reported a position,
                        // so the advance is skipped while the loop still reschedules itself.
                        if (mViewPagerIndex != -1) {
                            mImageViewPager.onSmoothNextPage();
                        }
                        mHandler.sendEmptyMessageDelayed(SEND_THREAD_ON, AUTOSWIPE_DELAY);
                    } else {
                        mHandler.sendEmptyMessage(SEND_THREAD_OFF);
                    }
                }
                break;
                case SEND_THREAD_OFF: {
                    mHandler.removeMessages(SEND_THREAD_ON);
                    mHandler.removeMessages(SEND_THREAD_OFF);
                }
                break;
            }
        }
    };

    /**
     * Raw pager position from the last onPageSelected, or -1 before any; mRealIndex is that
     * position modulo the image count, e.g. position 7 with 3 images gives 1.
     */
    public int mViewPagerIndex = -1;
    public int mRealIndex = 0;

    public CommonImageIndicatorLayout(Context context) {
        super(context);
        // mContext must be set before initView, which uses it to get the inflater.
        mContext = context;
        initView();
    }

    public CommonImageIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CommonImageIndicatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public CommonImageIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = li.inflate(R.layout.indicator_image_layout, this, false);
        addView(mRootLayout);

        mIndicatorPointsLayout = (IndicatorPointsLayout) mRootLayout
                .findViewById(R.id.indicator_image_layout_indicatorpointslayout);
        mImageViewPager = (InfiniteViewPager) mRootLayout.findViewById(R.id.indicator_image_layout_viewpager);

        // The adapter's listener only relays to mIndicatorListener, so a listener set later
        // through setIndicatorListener takes effect without rebuilding the adapter.
        mRealAdapter = new DynamicImageViewPagerAdapter(mContext, mImageViewPager, new IIndicatorListener() {
            @Override
            public void onClick(int index) {
                if (mIndicatorListener != null) {
                    mIndicatorListener.onClick(index);
                }
            }

            @Override
            public void onChanged(int index) {
                if (mIndicatorListener != null) {
                    mIndicatorListener.onChanged(index);
                }
            }

            @Override
            public void onMove(ESwipeMotionEvent event) {
                if (mIndicatorListener != null) {
                    mIndicatorListener.onMove(event);
                }
            }
        });
        // This one wrapper instance is reused across every setData; only the real adapter's
        // contents change.
        mInfinitePagerAdapter = new InfinitePagerAdapter(mRealAdapter);
        mRealAdapter.setLoadingCompleteListener(new ILoadingCompleteListener() {
            @Override
            public void onComplete() {
                if (mLoadingBackground != null) {
                    mLoadingBackground.stopLoading();
                }
            }
        });

        mImageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mViewPagerIndex = position;
                mRealIndex = position % mRealAdapter.getCount();

                mIndicatorPointsLayout.setIndex(mRealIndex);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(mRealIndex);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    // Scroll positions are reduced in the same way, while the offset and pixel
                    // values pass through unchanged.
                    mOnPageChangeListener.onPageScrolled(position % mRealAdapter.getCount(), positionOffset,
                            positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private void initViewAndController(int resCount) {
        // Paired with stopLoading in the loading-complete callback registered in initView.
        if (mLoadingBackground != null) {
            mLoadingBackground.startLoading();
        }

        mResCount = resCount;
        mIndicatorPointsLayout.initViews(resCount, EIndicatorType.TYPE1);

        // Clears both sources and all items, so images from the previous setData never mix with
        // the new set.
        mRealAdapter.clearViewImageResIds();
        mRealAdapter.clearViewImageResUrls();
        mRealAdapter.destroyAllItem();

        // Resource ids are used when present, otherwise URLs. With an empty array resCount is 0
        // and neither loop runs, so the other, null array is never read.
        if (mResIds != null && mResIds.length > 0) {
            for (int i = 0; i < resCount; i++) {
                mRealAdapter.addViewImageRes(Tool_App.getDrawable(mContext, mResIds[i]));
            }
        } else {
            for (int i = 0; i < resCount; i++) {
                mRealAdapter.addViewImageUrl(mResUrls[i]);
            }
        }

        // Setting the adapter again, then selecting item 0 and dot 0, restarts the slider at the
        // first image.
        mImageViewPager.setAdapter(mInfinitePagerAdapter);
        mImageViewPager.setCurrentItem(0);
        mIndicatorPointsLayout.setIndex(0);

        // With one image or none, auto-swipe is never started.
        if (resCount > 1) {
            if ( USE_AUTOSWIPE){
                startAutoSwipe();
            }

        }
    }

    /**
     * Clears mIsStop first because startAutoSwipe refuses to run while it is set.
     */
    public void onResume() {
        mIsStop = false;
        if (mResCount > 1) {
            if ( USE_AUTOSWIPE){
                startAutoSwipe();
            }

        }
    }

    public void onStop() {
        mIsStop = true;
        if ( USE_AUTOSWIPE ){
            stopAutoSwipe();
        }

    }

    /**
     * resIds must be non-null; clearing mResUrls makes initViewAndController take the resource-id
     * path.
     */
    public void setData(int[] resIds) {
        mResUrls = null;
        mResIds = resIds;
        initViewAndController(resIds.length);
    }

    public void setData(String[] resUrls) {
        mResIds = null;
        mResUrls = resUrls;
        initViewAndController(resUrls.length);
    }

    public void setLoadingBackground(LoadingListener loading) {
        mLoadingBackground = loading;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public void setIndicatorPointsVisivility(boolean isVisible) {
        if (isVisible) {
            mIndicatorPointsLayout.setVisibility(View.VISIBLE);
        } else {
            mIndicatorPointsLayout.setVisibility(View.GONE);
        }
    }

    public void setViewPagerPadding(int left, int top, int right, int bottom) {
        if (mImageViewPager != null) {
            // Turning clip-to-padding off lets the pager draw neighbouring pages inside its
            // padding instead of clipping them there.
            mImageViewPager.setClipToPadding(false);
            mImageViewPager.setPadding(left, top, right, bottom);
        }
    }

    public void setViewPagerMargin(int left, int top, int right, int bottom) {
        if (mImageViewPager != null) {
            // LayoutParams here is FrameLayout's; when the pager has none yet, wrap-content params
            // are created so the margins can still be applied.
            LayoutParams params = (LayoutParams) mImageViewPager.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }

            params.leftMargin = left;
            params.topMargin = top;
            params.rightMargin = right;
            params.bottomMargin = bottom;

            mImageViewPager.setLayoutParams(params);
        }
    }

    public void setIndicatorListener(IIndicatorListener l) {
        mIndicatorListener = l;
    }

    /**
     * Schedules the first advance one full delay from now rather than immediately.
     */
    public void startAutoSwipe() {
        if (!mIsStop) {
            mIsAutoSwipe = true;
            mHandler.removeMessages(SEND_THREAD_ON);
            mHandler.removeMessages(SEND_THREAD_OFF);
            mHandler.sendEmptyMessageDelayed(SEND_THREAD_ON, AUTOSWIPE_DELAY);
        }
    }

    public void stopAutoSwipe() {
        // Removes the pending advance and posts OFF, whose handler clears the queue again; because
        // mIsAutoSwipe is now false, an ON message already being handled posts OFF instead of
        // rescheduling.
        mIsAutoSwipe = false;
        mHandler.removeMessages(SEND_THREAD_ON);
        mHandler.sendEmptyMessage(SEND_THREAD_OFF);
    }
}
