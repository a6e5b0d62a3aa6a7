/*
 * Wraps a pull-to-refresh scroll view from the handmark library that pulls in both directions by
 * default, holds one child set through setChildView, and uses loading headers whose texts are
 * black.
 */
package com.sm1.EverySing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;

public class MLPullScrollView extends MLCommonView<PullToRefreshScrollView> {
    public MLPullScrollView(MLContent pMLContent) {
        this(pMLContent, PullToRefreshBase.Mode.BOTH);
    }

    public MLPullScrollView(MLContent pMLContent, PullToRefreshBase.Mode pPullMode) {
        super(pMLContent);

        // Passing LoadingLayout.class makes the library build its loading headers from the nested
        // class below.
        setView(new PullToRefreshScrollView(getMLActivity(), pPullMode, LoadingLayout.class));

        // The outer wrapper is transparent, while the inner scroll area is white and has no
        // overscroll effect.
        getView().setBackgroundColor(0x00000000);
        getView().getRefreshableView().setBackgroundColor(0xFFFFFFFF);
        getView().getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        getView().getRefreshableView().setPersistentDrawingCache(ViewGroup.PERSISTENT_SCROLLING_CACHE);
    }

    /**
     * The inner scroll view is cleared first because a ScrollView takes only one direct child; the
     * new child fills the width and wraps its height.
     */
    public void setChildView(View pView) {
        removeAllViews();
        getView().addView(pView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void removeAllViews() {
        getView().getRefreshableView().removeAllViews();
    }

    public static class LoadingLayout extends RotateLoadingLayout {

        public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
            super(context, mode, scrollDirection, attrs);

            // The text colours are set both here and in initProperties, so the texts are black
            // after either one runs.
            mHeaderText.setTextColor(0xFF000000);
            mSubHeaderText.setTextColor(0xFF000000);

            JMLog.e("MLPullScrollView LoadingLayout ");
        }

        @Override
        protected void initProperties(Context pContext, PullToRefreshBase.Mode pMode, TypedArray pAttrs) {
            super.initProperties(pContext, pMode, pAttrs);

            mHeaderText.setTextColor(0xFF000000);
            mSubHeaderText.setTextColor(0xFF000000);

            JMLog.e("MLPullScrollView initProperties ");
        }
    }
}
