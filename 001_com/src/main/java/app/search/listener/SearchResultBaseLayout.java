/*
 * Base frame for a search result section that switches between an empty-state view and a scrolling
 * content area. init must run before showEmpty, showContent or getRootLayout, because those use
 * the views it creates. Subclasses place their content in the root layout. The list-container
 * interface is met with no-op methods and fixed return values, so this layout reports no items, no
 * fetching and drop-down position 0.
 */
package app.search.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.ICMListItemContainer;
import com.sm1.EverySing.lib.MLContent_Loading;

public abstract class SearchResultBaseLayout extends FrameLayout implements ICMListItemContainer {
    public EmptySearchLayout emptyView = null;
    /**
     * Becomes true once init has built the views; nothing here sets it back.
     */
    public boolean initialized = false;
    public MLContent_Loading loading = null;
    public FrameLayout rootLayout = null;

    public SearchResultBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(MLContent_Loading loading) {
        this.loading = loading;
        // The empty view is added first and the scroll view second, so the scroll view draws on
        // top; showEmpty and showContent hide whichever one should not show.
        ScrollView scrollView = new ScrollView(getContext());
        this.emptyView = new EmptySearchLayout(getContext());
        this.emptyView.setEmptyText(LSA2.Search.Search_Before8.get());
        addView(this.emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The root layout uses the loading screen's activity as its context, while the other views
        // use this layout's context.
        this.rootLayout = new FrameLayout(loading.getMLActivity());
        scrollView.addView(this.rootLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.initialized = true;
    }

    /**
     * showEmpty and showContent each set both views, so after either call exactly one of them is
     * visible.
     */
    public void showEmpty() {
        this.emptyView.setVisibility(VISIBLE);
        this.rootLayout.setVisibility(GONE);
    }

    public void showContent() {
        this.rootLayout.setVisibility(VISIBLE);
        this.emptyView.setVisibility(GONE);
    }

    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public MLContent getMLContent() {
        // Returns the loading screen given to init, or null before init has run.
        return this.loading;
    }

    @Override
    public boolean isGetting() {
        // This and the fixed answers below make the container look idle and empty to anything that
        // queries it as a list.
        return false;
    }

    @Override
    public void scrollToBottom() {
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public void removeItem(Object data) {
    }

    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public void destroyListView() {
    }

    @Override
    public void requestFocus(CMListItemViewParent<?, ? extends View> parent) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onClick_Item(int position) {
    }

    @Override
    public int getDropDownedPosition() {
        return 0;
    }

    @Override
    public void setDropDownedPosition(int position) {
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
    }
}
