/*
 * Shows a list of adapter items as rows in a vertical linear layout inside a pull-to-refresh
 * scroll view, imitating a list view. The items end with a more-data marker entry, so item counts
 * and insert positions leave out the last adapter entry. Each registered list-item wrapper is a
 * view type, and for each position the first wrapper that recognizes the item is chosen. On every
 * adapter notify, the root layout's children are matched against the item list: rows whose data
 * object is unchanged are kept, and the rest are rebuilt or appended. Loading is bracketed by
 * gettingStart and gettingEnd, which disable the view and later notify, finish the refresh
 * animation and re-enable it on the UI thread.
 */
package com.sm1.EverySing.ui.view.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.view.JMAdapter;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ZZ_MoreData;

public class MLPullScrollViewLikeListViewWithMoveAnimation extends MLFrameLayout implements ICMListItemContainer{

	/**
	 * Has an empty body, so every log call in this class does nothing.
	 */
	static void log(String pLog){
	}
	
	/**
	 * Header layout given to the scroll view by class in the constructor; it keeps the rotating
	 * indicator of its base and shows its header texts in black.
	 */
	public static class LoadingLayout extends RotateLoadingLayout{

		public LoadingLayout(Context context, PullToRefreshBase.Mode mode,
				PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
			super(context, mode, scrollDirection, attrs);
			// Recolors the texts after the base constructor has set them up.
			mHeaderText.setTextColor(Color.BLACK);
			mSubHeaderText.setTextColor(Color.BLACK);
			log("MLPullListView LoadingLayout ");
		}

		/**
		 * Repeats the black recoloring after the base class sets up its properties, so its own
		 * text settings do not override it.
		 */
		@Override
		protected void initProperties(Context context, PullToRefreshBase.Mode mode, TypedArray attrs) {
			super.initProperties(context, mode, attrs);
			mHeaderText.setTextColor(Color.BLACK);
			mSubHeaderText.setTextColor(Color.BLACK);
			log("MLPullListView initProperties ");
		}
		
	}
	
	/**
	 * Pull-to-refresh wrapper; its refreshable ScrollView holds mLL_Root, which holds one child
	 * per row.
	 */
	private PullToRefreshScrollView mScrollView = null;
	/**
	 * Pool of row views for one view type: mViews maps a slot number to a view, and mIndex is the
	 * next slot to hand out in the current notify pass.
	 */
	private static class SparseArrayWithIndex{
		private int mIndex = 0;
		private SparseArray<View> mViews = new SparseArray<View>();
	}
	/**
	 * Pools keyed by view type, which is the wrapper's index in mListItemWrappers.
	 */
	private SparseArray<SparseArrayWithIndex> mCreatedViews = new SparseArray<SparseArrayWithIndex>();
	/**
	 * A wrapper's index here is its view type, so registration order decides the type numbers and
	 * which wrapper wins when several recognize an item.
	 */
	private JMVector<CMListItemViewWrapper<?,?>> mListItemWrappers = new JMVector<CMListItemViewWrapper<?,?>>();
	private CMAdapter<Object> mAdapter = null;
	/**
	 * -1 means no row is dropped down; clear() resets it to that.
	 */
	private int mDropDownedPosition = -1;
	private CMListItem_ZZ_MoreData.ZZ_MoreData mMoreData = null;
	private View mEmptyView = null;
	private boolean mUseGPlusLikeAnimation = false;
	
	public MLPullScrollViewLikeListViewWithMoveAnimation(MLContent pMLContent) {
		super(pMLContent);
		// Only pulling from the start is enabled.
		mScrollView = new PullToRefreshScrollView(getMLActivity(), PullToRefreshBase.Mode.PULL_FROM_START, LoadingLayout.class);
		addView(mScrollView, MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
		setAdapter(new CMAdapter<Object>(getMLContent()){

			@Override
			public int getViewTypeCount() {
				return mListItemWrappers.size();
			}
			
			@Override
			public int getItemViewType(int position) {
				// Positions below the item count are real items; the trailing marker position and
				// beyond are left to the base adapter.
				if ( position < MLPullScrollViewLikeListViewWithMoveAnimation.this.getItemCount() ){					
					log( "getItemViewType Position:" + position  + " " + mListItemWrappers.size() + ", " + getMLContent() );
						
					// The first wrapper whose getItem is non-null claims the item; with wrappers
					// [more-data, A, B], an item recognized only by B gets type 2.
					for (int i = 0; i < mListItemWrappers.size();i++){
						log( "getItemViewType return " + mListItemWrappers.get(i) );
						if(mListItemWrappers.get(i).getItem(position) != null){
							log( "getItemViewType return " + i );
							return i;
						}
					}
						
					// An unrecognized item fails loudly only while debugging; otherwise the base
					// type is used.
					if (JMLog.isDebugging() == true){
						throw new IllegalArgumentException("지정안된 ListItem " + position + " " + this.getItem(position));
					}
					else{
						return super.getItemViewType(position);
					}
				}else{
					return super.getItemViewType(position);
				}
			}
					
			@Override
			public View getView(int position, View convertView) {
				log( "getView Position:" + position + " View:" + convertView );
				// The wrapper at the index equal to the item's view type builds the row.
				View ret = mListItemWrappers.get(getItemViewType(position)).getView(position, convertView);
				log( "getView Position:" + position + " ret:" + ret );
				return ret;
			}	
		});
		
		// Registered first, so the more-data wrapper gets view type 0.
		addCMListItem(new CMListItem_ZZ_MoreData());
		
		getView().setBackgroundColor(Color.TRANSPARENT);
		mScrollView.getRefreshableView().setBackgroundColor(Color.TRANSPARENT);
		mScrollView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Keeps child drawing caches while scrolling.
		mScrollView.getRefreshableView().setPersistentDrawingCache(ViewGroup.PERSISTENT_SCROLLING_CACHE);
		
		// Enters the adapter only through clear() or clear_WithoutNotify(); until then
		// getItemCount counts one item short, since it assumes a trailing marker.
		mMoreData = new CMListItem_ZZ_MoreData.ZZ_MoreData();
		mLL_Root = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the scroll height follows
		// the stacked rows.
		mScrollView.addView(mLL_Root.getView(), -1, -2);
		
	}
	
	public CMAdapter<Object> getAdapter(){
		return mAdapter;
	}
	
	/**
	 * The listener reads mLL_Root only when it fires, which lets the constructor install it before
	 * that field is set.
	 */
	public void setAdapter(CMAdapter<Object> pAdapter){
		mAdapter = pAdapter;
		mAdapter.setOnNotified(new JMAdapter.OnNotifiedListener() {
			@Override
			public void onNotified() {	
				log( "onNotified C:" + mCreatedViews.size() + " R:" + ((LinearLayout)mLL_Root.getView()).getChildCount() + " I:" + mAdapter.getItems().size() );
				// Any entry, even the marker alone, removes the empty view before matching, so it
				// is not taken for a row.
				if ( mAdapter.getCount() > 0 && getEmptyView() != null){
					if ( ((LinearLayout)mLL_Root.getView()).indexOfChild(getEmptyView()) >= 0 )
						((LinearLayout)mLL_Root.getView()).removeView(getEmptyView());
				}
				
				for ( int i = 0; i < mCreatedViews.size(); i++ ){
					log( "onNotified 초기화 " + i );
					// get with a default returns a fresh pool when the type has none, without
					// storing it in mCreatedViews.
					SparseArrayWithIndex sa = mCreatedViews.get(mCreatedViews.keyAt(i), new SparseArrayWithIndex());
					sa.mIndex = 0;
				}	
				
				// removeViewAt shrinks the child count, so the index stays put
				if ( ((LinearLayout)mLL_Root.getView()).getChildCount() > mAdapter.getItems().size() ){
					// Trims to one fewer than the item count: 5 children and 3 items leave 2
					// children, and the append loop below rebuilds the third row.
					for ( int i = Math.max(0, mAdapter.getItems().size() - 1); i < ((LinearLayout)mLL_Root.getView()).getChildCount(); ){
						log( "onNotified mLL_Root에서 제거 " + i + ", " + ((LinearLayout)mLL_Root.getView()).getChildCount() );
						((LinearLayout)mLL_Root.getView()).removeViewAt(i);
					}
				}
				
				// The bound is re-read on each pass because insertions below grow the child count.
				for ( int i = 0; i < Math.min(((LinearLayout)mLL_Root.getView()).getChildCount(), getAdapter().getCount()); i++ ){
					log( "onNotified 이미 있는것 " + i + " " + ((LinearLayout)mLL_Root.getView()).getChildCount() + " " + getAdapter().getCount());
					View v = ((LinearLayout)mLL_Root.getView()).getChildAt(i);
					CMListItemViewParent<?,?> lView = CMListItemViewParent.getContainer(v);
					// Compares by identity: the same data object keeps its row and only refreshes
					// it, while an equal but distinct object gets a new row.
					if ( lView.getData() == getAdapter().getItem(i) )
					{
						log( "onNotified 이미 있는것에서 패스 " + v + " " + lView.getData() + " " + getAdapter().getItem(i));
						lView.refreshData();
					}
					else{
						log( "onNotified 이미 있는것에서 없음 " + lView.getData() + " " + getAdapter().getItem(i) + " " + mAdapter.getItemViewType(i));
						SparseArrayWithIndex sa = mCreatedViews.get(mAdapter.getItemViewType(i), new SparseArrayWithIndex());
						// Takes the view in this type's next slot, or null if there is none, for
						// the wrapper to rebind, then stores the result back in that slot.
						View lCreatedView = sa.mViews.get(sa.mIndex);
						lCreatedView = mListItemWrappers.get(mAdapter.getItemViewType(i)).getView(i, lCreatedView);
						sa.mViews.put(sa.mIndex, lCreatedView);
						// addView throws for a view that still has a parent, so it is detached
						// first.
						if ( lCreatedView.getParent() != null ){
							((ViewGroup)lCreatedView.getParent()).removeView(lCreatedView);
						}
						
						log( "onNotified 이미 있는것에서 추가 " + lCreatedView + " " + CMListItemViewParent.getContainer(lCreatedView).getData());	
						// Inserting at i pushes the stale row to i+1, where the next pass compares
						// it with the next item.
						mLL_Root.addView(lCreatedView, i, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
						sa.mIndex++;
					}	
				}
				
				// Drops stale rows that the insertions pushed past the end.
				if ( ((LinearLayout)mLL_Root.getView()).getChildCount() > mAdapter.getItems().size() ){
					for ( int i = Math.max(0, mAdapter.getItems().size() - 1); i < ((LinearLayout)mLL_Root.getView()).getChildCount(); ){
						log( "onNotified mLL_Root에서 제거2 " + i + ", " + ((LinearLayout)mLL_Root.getView()).getChildCount() );
						((LinearLayout)mLL_Root.getView()).removeViewAt(i);
					}
				}
				
				// Appends rows for items past the current child count, using the same pooling as
				// above.
				for ( int i = ((LinearLayout)mLL_Root.getView()).getChildCount(); i < mAdapter.getItems().size(); i++ ){
					log( "onNotified 새거 만듬 " + getAdapter().getItem(i) + " " + mAdapter.getItemViewType(i));
					SparseArrayWithIndex sa = mCreatedViews.get(mAdapter.getItemViewType(i), new SparseArrayWithIndex());
					View lCreatedView = sa.mViews.get(sa.mIndex);
					lCreatedView = mListItemWrappers.get(mAdapter.getItemViewType(i)).getView(i, lCreatedView);
					sa.mViews.put(sa.mIndex, lCreatedView);
					if ( lCreatedView.getParent() != null ){
						((ViewGroup)lCreatedView.getParent()).removeView(lCreatedView);
					}
					
					log( "onNotified 새거 만듬 " + lCreatedView + " " + CMListItemViewParent.getContainer(lCreatedView).getData());							
					
					mLL_Root.addView(lCreatedView);
					sa.mIndex++;
				}
				
				log( "onNotified empty 1" );
				// The count reaches zero only after the marker itself is removed, as gettingEnd
				// does when no more data arrives.
				if ( mAdapter.getCount() == 0 && getEmptyView() != null){
					log( "onNotified empty 2" );
					log( "onNotified empty 3" );
					int w = Tool_App.getDisplayWidth();
					// Height is the width scaled by 237/353; a 1080-pixel display gives
					// 1080*237/353 = 725 pixels.
					LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(w, w * 237 / 353);
					llp.gravity = Gravity.CENTER;
					mLL_Root.addView(getEmptyView(), llp);
				}
			}
			
		});
	}
	
	public JMVector<Object> getItems(){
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

	public boolean getNoMoreData(){
		return mMoreData.mIsNoMoreData;
	}
	
	/**
	 * The flag stays set until clear().
	 */
	public void setNoMoreData(){
		mMoreData.mIsNoMoreData = true;
	}
	
	public void setNoMoreDataHeight(int pHeight){
		mMoreData.mHeightOnNoMoreData = pHeight;
	}
	
	/**
	 * Builds a default once, a frame with the no-contents image centered; setEmptyView replaces
	 * it, and null makes the next call build the default again.
	 */
	public View getEmptyView(){
		if ( mEmptyView == null ){
			MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
			mEmptyView = lFL_Empty.getView();
			MLImageView lIV = new MLImageView(getMLContent());
			lIV.setImageDrawable(new RD_Resource(R.drawable.zl_list_no_contents_bg).setScaleType(ImageView.ScaleType.CENTER_INSIDE));
			lFL_Empty.addView(lIV.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER, 40.0f, 40.0f, 40.0f, 40.0f);
		}
		return mEmptyView;
	}
	public void setEmptyView(View pView){
		mEmptyView = pView;
	}
	
	/**
	 * Applies to existing wrappers whose item parent supports it, and records the setting so later
	 * registrations get it too; it cannot be turned off.
	 */
	public void setUseGPlusLikeAnimation(){
		for ( int i = 0; i < mListItemWrappers.size();i++){
			if ( mListItemWrappers.get(i).getListItemViewParent().useGPlusLikeAnimation() ){
				mListItemWrappers.get(i).setUseGPlusLikeAnimation();
			}
		}
		
		mUseGPlusLikeAnimation = true;
	}
	
	public <T,Y extends CMListItemViewParent<T,?>> CMListItemViewWrapper<T, Y> addCMListItem(Y pListItemViewParent){
		CMListItemViewWrapper<T,Y> ret = new CMListItemViewWrapper<T,Y>(this, pListItemViewParent);
		mListItemWrappers.add(ret);
		
		if ( pListItemViewParent.useGPlusLikeAnimation() && mUseGPlusLikeAnimation ){
			ret.setUseGPlusLikeAnimation();
		}
		
		return ret;
	}
	
	/**
	 * Empties the items and re-adds the marker, but leaves the no-more-data flag, drop-down
	 * position and wrappers as they are and does not notify.
	 */
	public void clear_WithoutNotify(){
		mAdapter.clear();
		mAdapter.addItem(mMoreData);
	}
	
	/**
	 * Full reset: the flags, drop-down position and every wrapper are cleared, and the marker is
	 * re-added before the rows are rebuilt.
	 */
	public void clear(){
		mMoreData.mIsNoMoreData = false;
		setDropDownedPosition(-1);		
		for (CMListItemViewWrapper<?,?> w : mListItemWrappers)
			w.clear();
		mAdapter.clear();
		mAdapter.addItem(mMoreData);
		mAdapter.notifyDataSetChanged();
	}	
	
	/**
	 * Children are the rendered rows in adapter order, plus the empty view when there are no
	 * entries.
	 */
	private MLLinearLayout mLL_Root = null;
	/**
	 * True between gettingStart and gettingEnd.
	 */
	private boolean mGetting = false;
	
	public boolean isGetting(){
		return mGetting;
	}
	
	public void gettingStart(){
		log("gettingStart: " + this);
		// The flag is set at once on the calling thread, and the view is disabled on the UI thread
		// so it cannot be pulled again while loading.
		mGetting = true;
		if ( getView() != null )
			getMLActivity().runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if ( getView() != null )
						getView().setEnabled(false);
				}					
			});
	}
	
	public void gettingEnd(){
		log("gettingEnd: " + this);
		mGetting = false;
		if ( getView() != null ){
			getMLActivity().runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// With no more data and at most the marker left, the marker is dropped too, so
					// onNotified shows the empty view.
					if ( mMoreData.mIsNoMoreData && mAdapter.getCount() <= 1 )
						mAdapter.clear();
					
					mAdapter.notifyDataSetChanged();
					
					// Called from the UI thread, runOnUiThread runs at once, so the refresh ends
					// and the view is re-enabled right after the rows are rebuilt.
					getMLActivity().runOnUiThread(new Runnable(){
						@Override
						public void run() {
							if ( getView() != null ){
								mScrollView.onRefreshComplete();
								getView().setEnabled(true);
							}
						}					
					});
					
				}					
			});
		}
	}
	
	public void addItem(Object v){
		// Appends at the item count, just before the marker.
		addItem(getItemCount(), v);
	}
	
	public void addItem(int position, Object v){
		// Clamped to [0, item count]; out-of-range positions go to the nearest end, before the
		// trailing more-data entry, instead of throwing.
		mAdapter.addItem(Math.max(0, Math.min(getItemCount(), position)), v);
	}
	
	public void addAllItems(JMVector<?> items){
		// Adds each item in order before the marker, without notifying.
		for ( int i = 0; i < items.size(); i++ )
			addItem(getItemCount(), items.get(i));
	}
	
	@Override
	public int getItemCount(){
		// Leaves out the trailing marker, floored at 0 for an empty adapter.
		return Math.max(0, mAdapter.getCount() - 1);
	}
	
	@Override
	public void notifyDataSetChanged() {
		// Notifying rebuilds views, so it runs on the main thread and is posted there when called
		// from another thread.
		if ( Tool_App.isMainThread() ){
			if ( mAdapter != null)
				mAdapter.notifyDataSetChanged();
		}
		else{
			getMLActivity().runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if ( mAdapter != null)
						mAdapter.notifyDataSetChanged();
				}
			});
		}
	}
	
	public void setSelectionFromTop(int i, int y) {
	}
	
	public void setSelection(int i) {
		log("setSelection i:" + i + " ItemCount:" + getItemCount() + " mLL_Root.getView().getChildCount():" + mLL_Root.getView().getChildCount() );
		// Scrolls so the bottom of child i meets the viewport top, leaving row i+1 first; with
		// rows 100 high, i=2 scrolls to y 300. Indices out of range are ignored.
		if ( i >= 0 && i < mLL_Root.getView().getChildCount() ){
			mScrollView.getRefreshableView().scrollTo(0, mLL_Root.getView().getChildAt(i).getBottom());
		}
	}
	
	@Override
	public void scrollToBottom() {
		// The scroll is posted, so fullScroll runs from the message queue rather than in this
		// call, against the newly requested layout.
		getView().requestLayout();
		getView().forceLayout();
		if ( mLL_Root.getView().getChildCount() > 0 )
			log("scrollToBottom Scrollable:" + mScrollView.getRefreshableView().getChildAt(0).getHeight() + " Bottom:" + mLL_Root.getView().getChildAt(mLL_Root.getView().getChildCount() - 1).getBottom() );
		mScrollView.getRefreshableView().post(new Runnable(){
			@Override
			public void run() {
				mScrollView.getRefreshableView().fullScroll(View.FOCUS_DOWN);
			}
		});
	}
	
	public void scrollTo(int x, int y){
		mScrollView.getRefreshableView().scrollTo(x, y);
	}
	
	public void onRefreshComplete(){
		mScrollView.onRefreshComplete();
	}
	
	@Override
	public Object getItem(int position) {
		return mAdapter.getItem(position);
	}

	@Override
	public void removeItem(Object data) {
		// Edits the adapter's list directly, then notifies so onNotified removes the row.
		getAdapter().getItems().removeElement(data);
		getAdapter().notifyDataSetChanged();
	}

	@Override
	public void requestFocus(CMListItemViewParent<?, ? extends View> pItem) {
		// getGlobalVisibleRect covers only the visible part, so an item whose top plus full height
		// passes the visible bottom is cut off below, and one whose bottom minus full height is
		// above the visible top is cut off above.
		Rect lRect_ListView = new Rect();
		mScrollView.getRefreshableView().getGlobalVisibleRect(lRect_ListView);
		Rect lRect_Item = new Rect();
		pItem.getView().getGlobalVisibleRect(lRect_Item);
		
		if ( lRect_Item.top + pItem.getView().getHeight() > lRect_ListView.bottom){
			// The offset places the item's bottom at the bottom of the view.
			setSelectionFromTop(pItem.getPosition() + 1, getView().getHeight() - pItem.getView().getHeight());
		}
		else if ( lRect_Item.bottom - pItem.getView().getHeight() < lRect_ListView.top){
			setSelectionFromTop(pItem.getPosition() + 1, 0);
		}
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener pListener) {
		
	}

	@Override
	public void onClick_Item(int pPosition) {
		// Clicks through the container are not supported; this always throws.
		throw new UnsupportedOperationException();
	}

	public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener pOnLastItemVisibleListener) {
		
	}

	public void smoothScrollToPosition(int pI) {
		
	}

	public void setFastScrollEnabled(boolean pB) {
		
	}

	public void setOnRefreshListener( PullToRefreshBase.OnRefreshListener<ScrollView> pOnRefreshListener) {
		// Forwarded to the pull-to-refresh wrapper, which calls it when the user pulls.
		mScrollView.setOnRefreshListener(pOnRefreshListener);
	}
	
}
