/*
 * Stacks a ListView and a page-loading overlay in one FrameLayout, both filling it, so that either
 * the list or the loading animation is visible. startLoading hides the list and starts the
 * animation. stopLoading hides the overlay, stops the animation and shows the list again, while
 * onListViewRefreshComplete only hides and stops the overlay. Scroll events from the ListView are
 * passed to the inherited mOnScrollListener. destroyListView releases the overlay before the
 * parent's own cleanup runs.
 */
package com.sm1.EverySing.Common.view.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.view.drawable.PageLoadingDrawable;
import com.sm1.EverySing.R;

import com.sm1.EverySing.lib.ViewUnbindHelper;

public class MLListView extends MLVerticalListViewParent<FrameLayout>
{
    public ListView mListView = null;
    public View mLoadingLayout = null;
    public ImageView mLoadingImageView = null;
    public AnimationDrawable mPageLoadingDrawable = null;


    public TextView mLoadingTextView = null;


    public MLListView(MLContent content)
    {
        super(content);

        setView(new FrameLayout(getMLActivity()));
        getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mListView = new ListView(getMLActivity());
        // The ListView's listener is set once, here. mOnScrollListener is read on every event, so
        // it can be set or replaced later, and events are dropped while it is null.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                if (mOnScrollListener != null)
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                if (mOnScrollListener != null)
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        getView().addView(mListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The frame is passed only for layout parameters, since attachToRoot is false. The overlay
        // is then added explicitly below, on top of the list, and starts hidden.
        mLoadingLayout = inflater.inflate(R.layout.common_page_loading_layout, getView(), false);

        // The drawable comes from getInstance(), and the loading methods start and stop it.
        mPageLoadingDrawable = PageLoadingDrawable.getInstance();
        mLoadingImageView = (ImageView) mLoadingLayout.findViewById(R.id.common_page_loading_layout_imageview);
        mLoadingImageView.setImageDrawable(mPageLoadingDrawable);
        mLoadingTextView = (TextView) mLoadingLayout.findViewById(R.id.common_page_loading_layout_textview);
        mLoadingLayout.setVisibility(View.GONE);
        getView().addView(mLoadingLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        getView().setBackgroundColor(Color.TRANSPARENT);

        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListView.setCacheColorHint(Color.TRANSPARENT);
        mListView.setPersistentDrawingCache(AbsListView.PERSISTENT_SCROLLING_CACHE);
        mListView.setScrollingCacheEnabled(false);
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mListView.setFastScrollEnabled(false);

        // There are no dividers, so any spacing between rows has to come from the item views.
        mListView.setDividerHeight(0);

        LinearLayout emptyView = new LinearLayout(getMLActivity());
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // The empty view's content starts one fifth of the display height down; on a
        // 1920-pixel-high display the top padding is 384.
        emptyView.setPadding(0, JMProject_AndroidApp.getDisplayHeight() / 5, 0, 0);
        mListView.setEmptyView(emptyView);

        ImageView img = (new ImageView(getMLActivity()));
        img.setImageDrawable(null);
        img.setScaleType(ImageView.ScaleType.CENTER);
        emptyView.addView(img, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void destroyListView()
    {
        ViewUnbindHelper.unbindReferences(mLoadingLayout);
        // Clearing the image drawable after unbinding detaches the loading drawable from this
        // image view, since ImageView drops its callback on the old drawable.
        mLoadingImageView.setImageDrawable(null);
        super.destroyListView();
    }

    @Override
    public ListView getListView()
    {
        return mListView;
    }

    @Override
    public void onListViewRefreshComplete()
    {
        // Unlike stopLoading, this leaves the list's visibility unchanged and only hides the
        // overlay.
        if (mLoadingLayout != null)
            mLoadingLayout.setVisibility(View.GONE);
        if (mPageLoadingDrawable != null)
            mPageLoadingDrawable.stop();
    }


    @Override
    public void startLoading()
    {
        mListView.setVisibility(View.GONE);
        // The frame re-lays out once GONE takes the list out of layout, before the overlay is
        // shown.
        getView().requestLayout();
        mLoadingLayout.setVisibility(View.VISIBLE);
        mPageLoadingDrawable.start();

    }

    @Override
    public void stopLoading()
    {
        mListView.setVisibility(View.VISIBLE);
        mLoadingLayout.setVisibility(View.GONE);
        mPageLoadingDrawable.stop();
    }
}
