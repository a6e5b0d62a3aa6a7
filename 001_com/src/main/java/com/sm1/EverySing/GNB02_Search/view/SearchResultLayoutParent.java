/*
 * Base panel for one category of search results. initView builds, once, an empty-state view plus a
 * scroll view wrapping a root frame that subclasses fill through getRootLayout. showEmptyLayout
 * and hideEmptyLayout switch between those two. Of the ICMListItemContainer methods, only
 * getMLContent returns real state; the rest do nothing or return 0, null or false.
 */
package com.sm1.EverySing.GNB02_Search.view;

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

public abstract class SearchResultLayoutParent extends FrameLayout implements ICMListItemContainer {
    private MLContent_Loading mMLContent = null;
    private FrameLayout mRootLayout = null;
    protected SearchEmptyDataLayout mEmptyLayout = null;
    /**
     * Set by initView and never cleared; callers check it through isInited before calling
     * initView.
     */
    protected boolean mIsInited = false;

    public SearchResultLayoutParent(Context context) {
        super(context);
    }

    public SearchResultLayoutParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchResultLayoutParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchResultLayoutParent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must run before showEmptyLayout, hideEmptyLayout or getRootLayout, whose fields stay null
     * until now. Each call adds a fresh empty view and scroll view.
     */
    public void initView(MLContent_Loading content){
        mMLContent = content;
        ScrollView scrollView = new ScrollView(getContext());

        mEmptyLayout = new SearchEmptyDataLayout(getContext());
        mEmptyLayout.setEmptyText(LSA2.Search.Search_Before8.get());
        FrameLayout.LayoutParams emptyParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The empty view is added first, so the scroll view added afterwards draws above it; both
        // fill this panel.
        this.addView(mEmptyLayout, emptyParam);

        // The root frame uses the content's activity as its context, while the scroll view and the
        // empty view use getContext.
        mRootLayout = new FrameLayout(mMLContent.getMLActivity());
        FrameLayout.LayoutParams rootParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        scrollView.addView(mRootLayout, rootParam);

        FrameLayout.LayoutParams scrollParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.addView(scrollView,scrollParam);

        mIsInited = true;
    }

    public boolean isInited(){
        return mIsInited;
    }

    /**
     * Hides the root frame rather than the scroll view, so the empty view shows through the
     * remaining empty scroll view.
     */
    public void showEmptyLayout(){
        mEmptyLayout.setVisibility(VISIBLE);
        mRootLayout.setVisibility(GONE);
    }

    public void hideEmptyLayout(){
        mRootLayout.setVisibility(VISIBLE);
        mEmptyLayout.setVisibility(GONE);
    }

    @Override
    public MLContent getMLContent() {
        return mMLContent;
    }

    protected FrameLayout getRootLayout(){
        return mRootLayout;
    }

    /**
     * Subclasses decide how to refresh their rows; this class never calls it itself.
     */
    public abstract void updateListView();

    @Override
    public void destroyListView() {

    }

    @Override
    public void removeItem(Object obj) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public Object getItem(int pPosition) {
        return null;
    }

    @Override
    public void scrollToBottom() {

    }

    @Override
    public void onClick_Item(int position) {

    }

    @Override
    public boolean isGetting() {
        return false;
    }

    @Override
    public int getDropDownedPosition() {
        return 0;
    }

    @Override
    public void setDropDownedPosition(int pDropDownedPosition) {

    }

    @Override
    public void requestFocus(CMListItemViewParent<?, ? extends View> cmListItemViewParent) {

    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener loadingListener) {

    }

    @Override
    public void notifyDataSetChanged() {

    }
}
