/*
 * Shows adapter items as a stacked list inside a scroll view: every item gets a real child view in
 * the vertical root layout mLL_Root. Item types are registered with addCMListItem, and each type's
 * index in mListItemWrappers is the adapter view type that picks which wrapper builds an item's
 * view. When the adapter notifies, onNotified reconciles the root layout's children with the item
 * list, refreshing children whose data is unchanged, building views for the rest and trimming
 * extras. A ZZ_MoreData footer, re-added by each clear, sits after the items and is left out of
 * getItemCount; gettingStart and gettingEnd bracket a load, disabling the view meanwhile.
 */
package com.sm1.EverySing.ui.view.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.view.JMAdapter;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScrollView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ZZ_MoreData;

public class MLScrollViewLikeListView extends MLScrollView implements ICMListItemContainer {

    /**
     * Per-view-type bookkeeping for onNotified: mViews holds views keyed by slot number, and
     * mIndex is the next slot to use, reset to 0 by onNotified.
     */
    private static class SparseArrayWithIndex {
        private int mIndex = 0;
        private SparseArray<View> mViews = new SparseArray<View>();
    }

    /**
     * Keyed by adapter view type; read with a default SparseArrayWithIndex when a type has no
     * entry.
     */
    private SparseArray<SparseArrayWithIndex> mCreatedViews = new SparseArray<SparseArrayWithIndex>();

    /**
     * Registration order matters: a wrapper's index here is its adapter view type, and
     * getItemViewType returns the first wrapper that claims a position.
     */
    private JMVector<CMListItemViewWrapper<?, ?>> mListItemWrappers = new JMVector<CMListItemViewWrapper<?, ?>>();

    private CMAdapter<Object> mAdapter = null;

    /**
     * -1 means no item is dropped down; clear resets it to that value.
     */
    private int mDropDownedPosition = -1;

    /**
     * Footer item placed after the real items; clear re-adds it, and its mIsNoMoreData flag drives
     * gettingEnd.
     */
    private CMListItem_ZZ_MoreData.ZZ_MoreData mMoreData = null;

    private View mEmptyView = null;

    private boolean mUseGPlusLikeAnimation = false;

    /**
     * Vertical layout inside the scroll view holding one child per adapter item, in adapter order.
     */
    private MLLinearLayout mLL_Root = null;

    static void log(String pLog){
    }

    /**
     * True between gettingStart and gettingEnd; here it is only stored and reported by isGetting.
     */
    private boolean mGetting = false;

    public MLScrollViewLikeListView(MLContent pMLContent) {
        super(pMLContent);
        // The anonymous adapter maps each position to a wrapper index and lets that wrapper build
        // the view.
        setAdapter(new CMAdapter<Object>(getMLContent()) {
            @Override
            public int getViewTypeCount() {
                return mListItemWrappers.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Positions at or past getItemCount, such as the footer at the last index, skip
                // the wrapper scan and use the base adapter's type.
                if (position < MLScrollViewLikeListView.this.getItemCount()) {
                    log("getItemViewType Position:" + position + " " + mListItemWrappers.size() + ", " + getMLContent());
                    for (int i = 0; i < mListItemWrappers.size(); i++) {
                        log("getItemViewType return " + mListItemWrappers.get(i));
                        // First match wins: if two wrappers both return data for a position, the
                        // one registered earlier supplies the type.
                        if (mListItemWrappers.get(i).getItem(position) != null) {
                            log("getItemViewType return " + i);
                            return i;
                        }
                    }
                    return super.getItemViewType(position);
                } else {
                    return super.getItemViewType(position);
                }
            }

            @Override
            public View getView(int position, View v) {
                log("getView Position:" + position + " View:" + v);
                // The type returned above is used directly as an index into mListItemWrappers, so
                // it must fall inside 0..size-1.
                View ret = mListItemWrappers.get(getItemViewType(position)).getView(position, v);
                log("getView Position:" + position + " ret:" + ret);
                return ret;
            }
        });

        // Registered first, so the footer wrapper takes view type 0.
        addCMListItem(new CMListItem_ZZ_MoreData());

        // Fully transparent background.
        getView().setBackgroundColor(0x00000000);

        mMoreData = new CMListItem_ZZ_MoreData.ZZ_MoreData();

        mLL_Root = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, letting the root grow taller
        // than the scroll view so it can scroll.
        getView().addView(mLL_Root.getView(), -1, -2);
    }

    public CMAdapter<Object> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CMAdapter<Object> pAdapter) {
        mAdapter = pAdapter;
        // Every adapter notification runs this reconciliation, which adds and removes child views
        // and so has to run on the UI thread; notifyDataSetChanged below posts it there when
        // needed.
        mAdapter.setOnNotified(new JMAdapter.OnNotifiedListener() {

            @Override
            public void onNotified() {


                //삽입
                //삭제
                //최신화
                log("onNotified C:"+mCreatedViews.size()+" R:"+((LinearLayout)mLL_Root.getView()).getChildCount()+" I:"+mAdapter.getItems().size());
                // Resets each type's slot counter so views are handed out from slot 0 again during
                // this pass.
                for(int i=0; i<mCreatedViews.size(); i++){
                    log("onNotified 초기화 "+i);
                    mCreatedViews.get(mCreatedViews.keyAt(i), new SparseArrayWithIndex()).mIndex = 0;
                }
                // Trims from index max(0, size-1) until the child count falls to that index. With
                // 5 children and 3 items, children 2, 3 and 4 are removed, leaving 2, and the
                // append loop below then builds item 2.
                if(((LinearLayout)mLL_Root.getView()).getChildCount()>mAdapter.getItems().size()){
                    // i is never incremented: removeViewAt shifts the next child into slot i, and
                    // the loop ends once the count drops to i.
                    for(int i=Math.max(0, mAdapter.getItems().size()-1); i<((LinearLayout)mLL_Root.getView()).getChildCount(); ){
                        log("onNotified mLL_Root에서 제거 "+i+", "+((LinearLayout)mLL_Root.getView()).getChildCount());
                        ((LinearLayout)mLL_Root.getView()).removeViewAt(i);
                    }
                }
                // The bound is re-read on each pass because inserting a view below grows the child
                // count.
                for(int i=0; i<Math.min(((LinearLayout)mLL_Root.getView()).getChildCount(), getAdapter().getCount()); i++){
                    log("onNotified 이미 있는것 "+i+" "+((LinearLayout)mLL_Root.getView()).getChildCount()+" "+getAdapter().getCount());
                    View v = ((LinearLayout)mLL_Root.getView()).getChildAt(i);
                    CMListItemViewParent<?, ?> lView = CMListItemViewParent.getContainer(v);
                    // Identity comparison: the same data object keeps its view and is only
                    // refreshed; an equal but different object gets a new view.
                    if(lView.getData()==getAdapter().getItem(i)){
                        log("onNotified 이미 있는것에서 패스 "+v+" "+lView.getData()+" "+getAdapter().getItem(i));
                        lView.refreshData();
                    }else{
                        log("onNotified 이미 있는것에서 없음 "+lView.getData()+" "+getAdapter().getItem(i)+" "+mAdapter.getItemViewType(i));
                        // On a mismatch, the slot for this item's view type is looked up and its
                        // stored view, null if none, is passed to the wrapper as the view to
                        // convert.
                        SparseArrayWithIndex sa = mCreatedViews.get(mAdapter.getItemViewType(i), new SparseArrayWithIndex());
                        View lCreatedView = sa.mViews.get(sa.mIndex);
                        lCreatedView = mListItemWrappers.get(mAdapter.getItemViewType(i)).getView(i, lCreatedView);
                        sa.mViews.put(sa.mIndex, lCreatedView);
                        // Android refuses to add a view that already has a parent, so it is
                        // detached first.
                        if(lCreatedView.getParent()!=null){
                            ((ViewGroup)lCreatedView.getParent()).removeView(lCreatedView);
                        }
                        log("onNotified 이미 있는것에서 추가 "+lCreatedView+" "+CMListItemViewParent.getContainer(lCreatedView).getData());
                        // Inserted at i, pushing the stale child to i+1, which the loop then
                        // compares against item i+1.
                        mLL_Root.addView(lCreatedView, i, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
                        // Advances the counter so the next item of the same type uses a different
                        // slot rather than the view just placed.
                        sa.mIndex++;
                    }
                }
                // Inserts above can leave surplus children, so the same trim runs again before
                // appending.
                if(((LinearLayout)mLL_Root.getView()).getChildCount()>mAdapter.getItems().size()){
                    for(int i=Math.max(0, mAdapter.getItems().size()-1); i<((LinearLayout)mLL_Root.getView()).getChildCount(); ){
                        log("onNotified mLL_Root에서 제거2 "+i+", "+((LinearLayout)mLL_Root.getView()).getChildCount());
                        ((LinearLayout)mLL_Root.getView()).removeViewAt(i);
                    }
                }
                // Appends views for items past the last surviving child, building each the same
                // way as the insert branch.
                for(int i=((LinearLayout)mLL_Root.getView()).getChildCount(); i<mAdapter.getItems().size(); i++){
                    log("onNotified 새거 만듬 "+getAdapter().getItem(i)+" "+mAdapter.getItemViewType(i));
                    SparseArrayWithIndex sa = mCreatedViews.get(mAdapter.getItemViewType(i), new SparseArrayWithIndex());
                    View lCreatedView = sa.mViews.get(sa.mIndex);
                    lCreatedView = mListItemWrappers.get(mAdapter.getItemViewType(i)).getView(i, lCreatedView);
                    sa.mViews.put(sa.mIndex, lCreatedView);
                    if(lCreatedView.getParent()!=null){
                        ((ViewGroup)lCreatedView.getParent()).removeView(lCreatedView);
                    }
                    log("onNotified 새거 만듬 "+lCreatedView+" "+CMListItemViewParent.getContainer(lCreatedView).getData());
                    mLL_Root.addView(lCreatedView);
                    sa.mIndex++;
                }
            }
        });
    }

    public JMVector<Object> getItems() {
        // Returns the adapter's own list, footer included when present.
        return mAdapter.getItems();
    }

    @Override
    public int getDropDownedPosition() {
        return mDropDownedPosition;
    }

    @Override
    public void setDropDownedPosition(int pPosition) {
        mDropDownedPosition = pPosition;
    }

    public boolean getNoMoreData() {
        return mMoreData.mIsNoMoreData;
    }

    /**
     * Once set, gettingEnd may drop the footer; only clear resets it.
     */
    public void setNoMoreData() {
        mMoreData.mIsNoMoreData = true;
    }

    public void setNoMoreDataHeight(int pHeight) {
        mMoreData.mHeightOnNoMoreData = pHeight;
    }

    public View getEmptyView() {
        if(mEmptyView==null){}
        return mEmptyView;
    }

    public void setEmptyView(View pView) {
        mEmptyView = pView;
    }

    public void setEmptyText(String pText) {

    }

    public void setUseGPlusLikeAnimation() {
        // Applies to wrappers already registered; the flag set after the loop makes addCMListItem
        // apply it to later ones.
        for (int i = 0; i < mListItemWrappers.size(); i++) {
            if (mListItemWrappers.get(i).getListItemViewParent().useGPlusLikeAnimation()) {
                mListItemWrappers.get(i).setUseGPlusLikeAnimation();
            }
        }
        mUseGPlusLikeAnimation = true;
    }

    /**
     * The new wrapper's view type is its index, size-1 after adding; it gets the GPlusLike
     * animation only if that was already enabled and its parent supports it.
     */
    public <T, Y extends CMListItemViewParent<T, ?>> CMListItemViewWrapper<T, Y> addCMListItem(Y pListItemViewParent) {
        CMListItemViewWrapper<T, Y> ret = new CMListItemViewWrapper<T, Y>(this, pListItemViewParent);
        mListItemWrappers.add(ret);
        if (pListItemViewParent.useGPlusLikeAnimation() && mUseGPlusLikeAnimation) {
            ret.setUseGPlusLikeAnimation();
        }
        return ret;
    }

    /**
     * Empties the items and re-adds the footer without notifying, so mLL_Root keeps its old
     * children until the next notification; the no-more-data flag, drop-down position and wrappers
     * stay as they are.
     */
    public void clear_WithoutNotify() {
        mAdapter.clear();
        mAdapter.addItem(mMoreData);
    }

    /**
     * Full reset of the no-more-data flag, drop-down position and every wrapper, then the items,
     * before notifying so onNotified rebuilds the children.
     */
    public void clear() {
        mMoreData.mIsNoMoreData = false;
        setDropDownedPosition(-1);
        for (CMListItemViewWrapper<?, ?> w : mListItemWrappers) {
            w.clear();
        }
        mAdapter.clear();
        mAdapter.addItem(mMoreData);
        mAdapter.notifyDataSetChanged();
    }

    public boolean isGetting() {
        return mGetting;
    }

    /**
     * The flag is set at once on the calling thread, but the view is disabled through a UI-thread
     * runnable, so the two can briefly differ when called off the UI thread.
     */
    public void gettingStart() {
        log("gettingStart: "+this);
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
        log("gettingEnd: "+this);
        mGetting = false;
        if (getView() != null) {
            getMLActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // With no more data and at most the footer left, the adapter is emptied so the
                    // footer is not shown; a load that returned nothing takes the count from 1 to
                    // 0.
                    if (mMoreData.mIsNoMoreData) {
                        if (mAdapter.getCount() <= 1) {
                            mAdapter.clear();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // Re-enabling is queued as a further runnable after the notification.
                    getMLActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().setEnabled(true);
                            }
                        }
                    });
                }
            });
        }
    }

    public void addItem(Object v) {
        addItem(getItemCount(), v);
    }

    public void addItem(int position, Object v) {
        // Position is clamped to 0..getItemCount(), keeping the footer last. With 3 items plus the
        // footer (count 4), position 10 becomes 3.
        mAdapter.addItem(Math.max(0, Math.min(getItemCount(), position)), v);
    }

    public void addAllItems(JMVector<?> items) {
        // Each element goes through addItem at getItemCount, so it lands just before the footer
        // and the input order is kept.
        for (int i = 0; i < items.size(); i++) {
            addItem(getItemCount(), items.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // Subtracts the footer; clamped so an adapter emptied by gettingEnd reports 0 instead of
        // -1.
        return Math.max(0, mAdapter.getCount() - 1);
    }

    @Override
    public void notifyDataSetChanged() {
        // Called directly on the main thread and posted to the UI thread otherwise, because
        // onNotified touches views.
        if (Tool_App.isMainThread()) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            getMLActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public void setSelectionFromTop(int i, int y) {

    }

    public void setSelection(int i) {
        log("setSelection i:"+i+" ItemCount:"+getItemCount()+" mLL_Root.getView().getChildCount():"+mLL_Root.getView().getChildCount());
        // Indexes children of mLL_Root, not adapter positions; out-of-range indices do nothing.
        if(i>=0 && i<mLL_Root.getView().getChildCount()) {
            // Puts the top edge of the viewport at the bottom of child i; a child spanning y 200
            // to 320 gives a scroll y of 320.
            getView().scrollTo(0, mLL_Root.getView().getChildAt(i).getBottom());
        }
    }

    @Override
    public void scrollToBottom() {
        // Marks the layout stale so newly added children get measured.
        getView().requestLayout();
        getView().forceLayout();
        if(mLL_Root.getView().getChildCount()>0) {
            log("scrollToBottom Scrollable:"+getView().getChildAt(0).getHeight()+" Bottom:"+mLL_Root.getView().getChildAt(mLL_Root.getView().getChildCount() - 1).getBottom());
        }
        // Posted rather than called now so the scroll to the end happens after the queued layout
        // has sized the children.
        getView().post(new Runnable() {
            @Override
            public void run() {
                getView().fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public void removeItem(Object data) {
        // Removes the item from the backing list; the notification then lets onNotified drop or
        // rebuild the matching children.
        getAdapter().getItems().removeElement(data);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void requestFocus(CMListItemViewParent<?, ? extends View> pItem) {
        //위아래에 아예 없을 때만 해야한다.
        Rect lRect_ListView = new Rect();
        getView().getGlobalVisibleRect(lRect_ListView);
        Rect lRect_Item = new Rect();
        pItem.getView().getGlobalVisibleRect(lRect_Item);
        // The global visible rect covers only the visible part, so top plus full height is where
        // the item would end; past the list's bottom means it is cut off below, and the offset
        // aims its bottom at the list's bottom edge.
        if (lRect_Item.top + pItem.getView().getHeight() > lRect_ListView.bottom) {
            setSelectionFromTop(pItem.getPosition() + 1, getView().getHeight() - pItem.getView().getHeight());
        } else if (lRect_Item.bottom - pItem.getView().getHeight() < lRect_ListView.top) {
            setSelectionFromTop(pItem.getPosition() + 1, 0);
        }
    }

    @Override
    public void onClick_Item(int pPosition) {
        // Clicks by position are not supported by this container.
        throw new UnsupportedOperationException();
    }

    /**
     * Pull-to-refresh loading header whose header and sub-header text are drawn opaque black.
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
            // The colors are set again here after the base properties are applied, as well as in
            // the constructor.
            super.initProperties(pContext, pMode, pAttrs);

            mHeaderText.setTextColor(0xFF000000);
            mSubHeaderText.setTextColor(0xFF000000);
            log("MLPullListView initProperties ");
        }


    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener pListener) {

    }

    public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener pOnLastItemVisibleListener) {

    }

    public void smoothScrollToPosition(int pI) {

    }

    public void setFastScrollEnabled(boolean pB) {

    }
}
