/*
 * Wraps a pull-to-refresh list whose adapter gives each position to one of several registered item
 * wrappers and keeps a trailing "more data" item after the real items. The adapter asks the
 * wrappers in the order they were registered whether they hold the item at a position, and the
 * first match gives both the view type and the view. The constructor builds the adapter but does
 * not attach it. clear() or setAdapter attaches it, and clear() also inserts the trailing item and
 * builds the empty view. gettingStart and gettingEnd bracket a load: they disable the view, then
 * refresh the adapter and re-enable the view on the UI thread.
 */
package com.sm1.EverySing.ui.view.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.IMLViewStyle;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ZZ_MoreData;
import com.cyrerio.everysing.server.structure.Clrs;

public class MLPullListView extends MLCommonView<PullToRefreshListView> implements ICMListItemContainer {
    /**
     * Registration order matters: a wrapper's index here is its adapter view type, and getView
     * uses that type as an index back into this vector.
     */
    private JMVector<CMListItemViewWrapper<?, ?>> mListItemWrappers = new JMVector<>();

    private CMAdapter<Object> mAdapter = null;
    /**
     * -1 means no position; clear() resets it to -1.
     */
    private int mDropDownedPosition = -1;
    private boolean mUseGPlusLikeAnimation = false;

    /**
     * One shared trailing item. gettingEnd reads its no-more-data flag, and clear() resets the
     * flag.
     */
    private CMListItem_ZZ_MoreData.ZZ_MoreData mMoreData = null;
    private boolean mGetting = false;
    /**
     * The body is empty, so every log call in this class discards its message.
     */
    static void log(String pLog) {
    }

    public MLPullListView(MLContent pMLContent, MLPullListView_Style pStyle) {
        super(pMLContent);
        // PULL_FROM_START puts the pull gesture at the top, and the nested LoadingLayout class
        // supplies the header drawn while pulling.
        setView(new PullToRefreshListView(getMLActivity(), PullToRefreshBase.Mode.PULL_FROM_START, LoadingLayout.class));

        mAdapter = new CMAdapter<Object>(getMLContent()) {
            @Override
            public int getViewTypeCount() {
                // Android's ListView reads the type count when an adapter is set, so wrappers must
                // be registered before clear() or setAdapter attaches the adapter.
                return mListItemWrappers.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Positions at or past getItemCount(), which means the trailing more-data item,
                // skip the wrapper search and take the base adapter's type.
                if (position < MLPullListView.this.getItemCount()) {
                    MLPullListView.log("getItemViewType Position:" + position + " " + mListItemWrappers.size() + ", " + getMLContent());

                    // The first wrapper whose getItem returns non-null wins. If wrappers 1 and 3
                    // both accept position 2, the type is 1.
                    for (int i = 0; i < mListItemWrappers.size(); i++) {
                        MLPullListView.log("getItemViewType return " + mListItemWrappers.get(i));
                        if (mListItemWrappers.get(i).getItem(position) != null) {
                            MLPullListView.log("getItemViewType return " + i);
                            return i;
                        }
                    }
                    // In debugging mode a position that no wrapper accepts throws. Otherwise it
                    // falls back to the base type.
                    if (JMLog.isDebugging()) {
                        throw new IllegalArgumentException("지정안된 ListItem " + position + " " + getItem(position));
                    }
                    return super.getItemViewType(position);
                } else {
                    return super.getItemViewType(position);
                }
            }

            @Override
            public View getView(int position, View pConvertView) {
                MLPullListView.log("getView Position:" + position + " View:" + pConvertView);
                // The type is used directly as a wrapper index, so getItemViewType must return a
                // value inside mListItemWrappers.
                View ret = mListItemWrappers.get(getItemViewType(position)).getView(position, pConvertView);
                MLPullListView.log("getView Position:" + position + " ret:" + ret);
                return ret;
            }
        };
        // Registered first, so the more-data wrapper gets view type 0.
        addCMListItem(new CMListItem_ZZ_MoreData());

        getView().setBackgroundColor(0);
        getView().getRefreshableView().setBackgroundColor(0);
        // Turns off over-scroll effects. The transparent selector set below also stops tapped rows
        // from showing a highlight.
        getView().getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        getView().getRefreshableView().setCacheColorHint(0);
        getView().getRefreshableView().setPersistentDrawingCache(ViewGroup.PERSISTENT_SCROLLING_CACHE);
        getView().getRefreshableView().setScrollingCacheEnabled(false);
        getView().getRefreshableView().setSelector(new ColorDrawable(0));
        getView().getRefreshableView().setFastScrollEnabled(true);

        getView().getRefreshableView().setDividerHeight(0);
        getView().setShowIndicator(false);

        // The item is only created here. It enters the adapter when clear() or clear_WithoutNotify
        // runs.
        mMoreData = new CMListItem_ZZ_MoreData.ZZ_MoreData();

        // Must be created before pStyle.style runs, because each style sets its drawable on mIV.
        mIV = new ImageView(getMLActivity());
        pStyle.style(this);
    }

    /**
     * Both the constructor and initProperties set the header and sub-header text to opaque black.
     */
    public static class LoadingLayout extends RotateLoadingLayout {

        public LoadingLayout(Context pContext, PullToRefreshBase.Mode pMode, PullToRefreshBase.Orientation pScrollDirection, TypedArray pAttrs) {
            super(pContext, pMode, pScrollDirection, pAttrs);
            mHeaderText.setTextColor(0xFF000000);
            mSubHeaderText.setTextColor(0xFF000000);

            log("MLPullListView LoadingLayout ");
        }

        @Override
        protected void initProperties(Context pContext, PullToRefreshBase.Mode pMode, TypedArray pAttrs) {
            super.initProperties(pContext, pMode, pAttrs);
            mHeaderText.setTextColor(0xFF000000);
            mSubHeaderText.setTextColor(0xFF000000);

            log("MLPullListView initProperties ");
        }
    }

    /**
     * Replaces the adapter that every other method uses. The trailing item is added to it by the
     * next clear().
     */
    public void setAdapter(CMAdapter<Object> pAdapter) {
        mAdapter = pAdapter;
        getView().setAdapter(mAdapter);
    }

    public CMAdapter<Object> getAdapter() {
        return mAdapter;
    }

    /**
     * The returned items include the trailing more-data item whenever it is present.
     */
    public JMVector<Object> getItems() {
        return mAdapter.getItems();
    }

    @Override
    public int getDropDownedPosition() {
        log("getDropDownedPosition " + mDropDownedPosition);
        return mDropDownedPosition;
    }

    @Override
    public void setDropDownedPosition(int pPosition) {
        log("setDropDownedPosition " + pPosition);
        mDropDownedPosition = pPosition;
    }

    public boolean getNoMoreData() {
        return mMoreData.mIsNoMoreData;
    }

    /**
     * Only sets the flag. The list reflects it at the next adapter refresh, such as the one in
     * gettingEnd.
     */
    public void setNoMoreData() {
        log("setNoMoreData " + this);
        mMoreData.mIsNoMoreData = true;
    }

    public void setNoMoreDataHeight(int pHeight) {
        mMoreData.mHeightOnNoMoreData = pHeight;
    }

    /**
     * Applies the animation to wrappers already registered whose parent accepts it. The flag makes
     * addCMListItem apply it to wrappers added later.
     */
    public void setUseGPlusLikeAnimation() {
        for (int i = 0; i < mListItemWrappers.size(); i++) {
            if (mListItemWrappers.get(i).getListItemViewParent().useGPlusLikeAnimation()) {
                mListItemWrappers.get(i).setUseGPlusLikeAnimation();
            }
        }
        mUseGPlusLikeAnimation = true;
    }

    public void setFastScrollEnabled(boolean pBoolean) {
        getView().getRefreshableView().setFastScrollEnabled(pBoolean);
    }

    /**
     * The new wrapper's index, which is the current vector size, becomes its view type.
     */
    public <T, Y extends CMListItemViewParent<T, ?>> CMListItemViewWrapper<T, Y> addCMListItem(Y pListItemViewParent) {
        CMListItemViewWrapper<T, Y> ret = new CMListItemViewWrapper<>(this, pListItemViewParent);
        mListItemWrappers.add(ret);
        if (pListItemViewParent.useGPlusLikeAnimation() && mUseGPlusLikeAnimation) {
            ret.setUseGPlusLikeAnimation();
        }
        return ret;
    }

    public MLPullListView(MLContent pMLContent) {
        this(pMLContent, MLPullListView_Style.Default);
    }

    /**
     * Empties the adapter and re-adds the trailing item, but does not notify. It also leaves the
     * no-more-data flag, the drop-down position and the wrappers untouched.
     */
    public void clear_WithoutNotify() {
        mAdapter.clear();
        mAdapter.addItem(mMoreData);
    }

    /**
     * Reattaches the adapter and resets all state. Afterwards the adapter count is 1 (only the
     * trailing item) and getItemCount() is 0.
     */
    public void clear() {
        getView().setAdapter(mAdapter);
        mMoreData.mIsNoMoreData = false;
        setDropDownedPosition(-1);
        for (CMListItemViewWrapper<?, ?> w : mListItemWrappers) {
            w.clear();
        }
        mAdapter.clear();
        mAdapter.addItem(mMoreData);
        mAdapter.notifyDataSetChanged();
        // Builds the default empty view, holding the style's image, only on the first clear(). A
        // view set earlier through setEmptyView or setEmptyText is kept.
        if (getView().getRefreshableView().getEmptyView() == null) {
            MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
            getView().setEmptyView(lFL_Empty.getView());
            lFL_Empty.addView(mIV, MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0, 0, 30);
            getView().setScrollEmptyView(true);
        }
    }

    /**
     * Each call wraps the given view in a new frame layout and replaces the previous empty view.
     */
    public void setEmptyView(View pView) {
        MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
        getView().setEmptyView(lFL_Empty.getView());
        lFL_Empty.addView(pView, MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0, 0, 0);
        getView().setScrollEmptyView(true);
    }

    public void setEmptyText(String pText) {
        MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
        getView().setEmptyView(lFL_Empty.getView());

        MLTextView lTV_EmptyView = new MLTextView(getMLContent(), MLTextView.MLTextView_Style.ListView_Empty);
        lTV_EmptyView.setText(pText);
        lTV_EmptyView.getView().setTextColor(Clrs.Text_Gray.getARGB());
        // Tool_App.dp converts 14 into pixels, so the size is given in PX units.
        lTV_EmptyView.getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(14));
        lTV_EmptyView.getView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        lFL_Empty.addView(lTV_EmptyView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        lFL_Empty.getView().setPadding(Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(20));


        getView().setScrollEmptyView(true);
    }

    public boolean isGetting() {
        return mGetting;
    }

    /**
     * The flag is set at once on the calling thread, while the view is disabled later on the UI
     * thread. The view is null-checked again inside the runnable because it runs after this method
     * returns.
     */
    public void gettingStart() {
        log("gettingStart: " + this);
        mGetting = true;
        if (getView() != null) {
            getMLActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        getView().setEnabled(false);
                    }
                }
            });
        }
    }

    public void gettingEnd() {
        log("gettingEnd: " + this);
        mGetting = false;
        if (getView() != null) {
            getMLActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // If no more data is expected and the adapter holds at most the trailing item,
                    // the adapter is emptied so the empty view can show. For example, a count of 1
                    // with the flag set becomes 0.
                    if (mMoreData.mIsNoMoreData == true && mAdapter.getCount() <= 1) {
                        mAdapter.clear();
                    }
                    mAdapter.notifyDataSetChanged();

                    // Posted as a second runnable, so the refresh-complete call and re-enabling
                    // run after the data change has been notified.
                    getMLActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().onRefreshComplete();
                                getView().setEnabled(true);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Appends just before the trailing item.
     */
    public void addItem(Object pData) {
        addItem(getItemCount(), pData);
    }

    public void addItem(int position, Object pData) {
        // The position is clamped to 0..item count, keeping the more-data item last. For example,
        // 3 items plus the more-data item give item count 3, so 10 becomes 3 and -2 becomes 0.
        mAdapter.addItem(Math.max(0, Math.min(getItemCount(), position)), pData);
    }

    /**
     * Each element is appended in order, one adapter insert per element.
     */
    public void addAllItems(JMVector<?> items) {
        for (int i = 0; i < items.size(); i++) {
            addItem(getItemCount(), items.get(i));
        }
    }

    // The adapter always holds the trailing "more data" item, which is not counted.
    @Override
    public int getItemCount() {
        return Math.max(0, mAdapter.getCount() - 1);
    }

    @Override
    public void notifyDataSetChanged() {
        // Posted to the UI thread so it can be called from any thread. The null check covers a
        // missing adapter when the runnable runs.
        getMLActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The position goes straight to the inner ListView without the header offset used by
     * scrollToBottom.
     */
    public void setSelection(int pPosition) {
        if (getView() != null) {
            getView().getRefreshableView().setSelection(pPosition);
        }
    }

    public void onRefreshComplete() {
        getView().onRefreshComplete();
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public void scrollToBottom() {
        // Selects the last real item, skipping the more-data item and offset by the header view.
        // With no items this passes 0.
        getView().getRefreshableView().setSelection(getItemCount());
    }

    @Override
    public void removeItem(Object data) {
        // Unlike notifyDataSetChanged() above, this notifies on the calling thread.
        getAdapter().getItems().removeElement(data);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void requestFocus(CMListItemViewParent<?, ? extends View> pItem) {
        // Compares global on-screen rectangles. If the item would extend past the list's bottom,
        // it is aligned to the bottom. If it starts above the list's top, it is aligned to the
        // top. Example: list bottom 1000, item top 950, height 100 gives 1050 > 1000, so the
        // bottom alignment applies.
        Rect lRect_ListView = new Rect();
        getView().getRefreshableView().getGlobalVisibleRect(lRect_ListView);
        Rect lRect_Item = new Rect();
        pItem.getView().getGlobalVisibleRect(lRect_Item);
        if (lRect_Item.top + pItem.getView().getHeight() > lRect_ListView.bottom) {
            // The offset uses the pull-to-refresh container's height minus the item height, and
            // the position adds 1 as in scrollToBottom.
            getView().getRefreshableView().setSelectionFromTop(pItem.getPosition() + 1, getView().getHeight() - pItem.getView().getHeight());
        } else if (lRect_Item.bottom - pItem.getView().getHeight() < lRect_ListView.top) {
            getView().getRefreshableView().setSelectionFromTop(pItem.getPosition() + 1, 0);
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener pListener) {
        getView().setOnScrollListener(pListener);
    }

    public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener listener) {
        getView().setOnLastItemVisibleListener(listener);
    }

    @Override
    public void onClick_Item(int pPosition) {

    }

    /**
     * The image in the default empty view. The style sets its drawable in the constructor, and
     * clear() places it.
     */
    private ImageView mIV;

    /**
     * Each constant only chooses which drawable the default empty view shows.
     */
    public static enum MLPullListView_Style implements IMLViewStyle<MLPullListView> {
        Default {
            @Override
            public void style(MLPullListView pView) {
                pView.mIV.setImageResource(R.drawable.zl_list_no_contents_bg);
            }
        },
        History {
            @Override
            public void style(MLPullListView pView) {
                pView.mIV.setImageResource(R.drawable.zl_list_no_history_bg);
            }
        },
        Notification {
            @Override
            public void style(MLPullListView pView) {
                pView.mIV.setImageResource(R.drawable.zl_list_no_notification_bg);
            }
        }
    }
}
