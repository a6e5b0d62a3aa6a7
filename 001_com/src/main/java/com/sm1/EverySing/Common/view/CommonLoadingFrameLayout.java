/*
 * Acts as a LoadingListener container that overlays a full-size loading view with an animated
 * drawable on top of its other children. startLoading and stopLoading show and hide the overlay
 * and start and stop the animation. pIsLoading makes a repeated call of either method a no-op
 * until the other one is called. The background colour can be overridden and later restored to the
 * default loading colour.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sm1.EverySing.Common.view.drawable.ContentLoadingDrawable;
import com.sm1.EverySing.R;

import app.network.callback.LoadingListener;

public class CommonLoadingFrameLayout extends FrameLayout implements LoadingListener {
    public View mLoadingRootView = null;
    public AnimationDrawable mLoadingDrawable = null;

    public CommonLoadingFrameLayout(Context context) {
        super(context);
        initView();
    }

    public CommonLoadingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLoadingRootView = li.inflate(R.layout.common_page_loading_layout, this, false);

        mLoadingDrawable = ContentLoadingDrawable.getInstance();
        ImageView pageLoading = (ImageView) mLoadingRootView.findViewById(R.id.common_page_loading_layout_imageview);
        pageLoading.setImageDrawable(mLoadingDrawable);

        // The overlay starts hidden and is added with MATCH_PARENT, so that when shown it covers
        // the whole layout.
        mLoadingRootView.setVisibility(View.GONE);
        setBackgroundResource(R.color.common_loading_bg);
        addView(mLoadingRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Guards start and stop, so the drawable is never started twice in a row or stopped twice in a
     * row.
     */
    public boolean pIsLoading = false;

    @Override
    public void startLoading() {
        if (!pIsLoading) {
            // Children added after construction sit above the overlay, so it is brought to the
            // front every time it is shown.
            mLoadingRootView.bringToFront();
            mLoadingRootView.setVisibility(View.VISIBLE);
            mLoadingDrawable.start();
            pIsLoading = true;
        }
    }

    @Override
    public void stopLoading() {
        if (pIsLoading) {
            mLoadingRootView.setVisibility(View.GONE);
            mLoadingDrawable.stop();
            pIsLoading = false;
        }
    }

    public void setBackGroundColor(int bgColor) {
        setBackgroundColor(bgColor);
    }

    public void resetBackGround() {
        setBackgroundResource(R.color.common_loading_bg);
    }
}
