/*
 * Shows items in a horizontally scrolling HorizontalListView inside the list-parent framework. The
 * scroll, focus and refresh hooks are empty. Beyond construction, the work it does is to supply
 * the adapter view and to size its own height from an item.
 */
package com.sm1.EverySing.Common.view.listview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.cyrelix.lib.android.ml.MLContent;

import app.widget.horizontal.list.HorizontalListView;

/**
 * Horizontal list built on HorizontalListView, which getAdapterView returns as its AdapterView.
 */
public class MLHorizontalListView extends MLListViewParent<HorizontalListView>
{
    public MLHorizontalListView(MLContent content)
    {
        super(content);

        setView(new HorizontalListView(getMLActivity(), null));

        getView().setBackgroundColor(Color.TRANSPARENT);
        getView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        getView().setPersistentDrawingCache(AbsListView.PERSISTENT_SCROLLING_CACHE);
    }

    @Override
    public AdapterView getAdapterView()
    {
        return (AdapterView) getView();
    }

    @Override
    public void onListViewRefreshComplete()
    {

    }

    @Override
    public void requestFocus(CMListItemViewParent<?, ? extends View> parent)
    {

    }

    @Override
    public void scrollToTop()
    {
    }

    @Override
    public void scrollToBottom()
    {

    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener)
    {
    }

    /**
     * Sets the height to the measured height of item 0, using a width of at most the view's
     * current width and an unrestricted height. With no items the height becomes 0. Before layout,
     * getWidth() is 0, so the item is then measured with a width of at most zero.
     */
    @Override
    public void setListViewHeightBasedOnItems()
    {
        ListAdapter listAdapter = getAdapter();
        if (listAdapter == null)
        {
            // pre-condition
            return;
        }

        // the height follows the first item only
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(getView().getWidth(), View.MeasureSpec.AT_MOST);
        if (listAdapter.getCount() > 0)
        {
            View listItem = listAdapter.getView(0, null, getView());
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight = Math.max(listItem.getMeasuredHeight(), 0);
        }

        ViewGroup.LayoutParams params = getView().getLayoutParams();
        params.height = totalHeight;
        getView().setLayoutParams(params);
        getView().requestLayout();
    }

    /**
     * Reports no divider space between items.
     */
    @Override
    public int getDividerHeight()
    {
        return 0;
    }
}
