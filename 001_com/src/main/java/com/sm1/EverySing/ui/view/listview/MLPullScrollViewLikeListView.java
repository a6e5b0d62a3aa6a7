/*
 * Shows adapter items in a pull-to-refresh scroll view by keeping one child view per item in a
 * vertical linear layout, instead of recycling rows the way a ListView does. Each item's view type
 * is the index of the first registered item wrapper that recognizes it, and that wrapper builds or
 * refreshes its view. The adapter holds a trailing "more data" sentinel item, so the visible item
 * count is one less than the adapter count. On every adapter notification the layout's children
 * are matched to the items by identity: matches are refreshed, missing views are inserted, surplus
 * views are trimmed, and a placeholder is shown when the adapter is empty. Callers bracket a load
 * with gettingStart and gettingEnd, which disable the view and later notify and re-enable it on
 * the UI thread.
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
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;
import com.cyrelix.lib.android.ml.MLCommonView;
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

public class MLPullScrollViewLikeListView extends MLCommonView<PullToRefreshScrollView> implements ICMListItemContainer {

	/**
	 * Keyed by view type; each entry numbers the views used for that type during one notification
	 * pass.
	 */
	private SparseArray<SparseArrayWithIndex> mCreatedViews = new SparseArray<SparseArrayWithIndex>();

	/**
	 * A wrapper's index in this vector is the view type that getItemViewType returns, so
	 * registration order fixes the types.
	 */
	private JMVector<CMListItemViewWrapper<?, ?>> mListItemWrappers = new JMVector<>();

	
	private CMAdapter<Object> mAdapter = null;

	/**
	 * -1 means no item is dropped down; clear resets it to this value.
	 */
	private int mDropDownedPosition = -1;
	/**
	 * Sentinel data object kept as the last adapter item; it carries the no-more-data flag and
	 * height.
	 */
	private CMListItem_ZZ_MoreData.ZZ_MoreData mMoreData = null;
	private View mEmptyView = null;
	/**
	 * Remembered so that wrappers registered later by addCMListItem also get the animation.
	 */
	private boolean mUseGPlusLikeAnimation = false;

	/**
	 * Holds one child per adapter item, plus the empty placeholder when there are none.
	 */
	private MLLinearLayout mLL_Root = null;

	// getting
	private boolean mGetting = false; // 데이터를 가져오는 중이면 true

	public MLPullScrollViewLikeListView(MLContent pMLContent) {
		super(pMLContent);
		
		// Only pulling from the start refreshes, and the library builds its header from the
		// LoadingLayout class below.
		setView(new PullToRefreshScrollView(getMLActivity(), PullToRefreshBase.Mode.PULL_FROM_START, LoadingLayout.class));

		CMAdapter<Object> loAdapter = new CMAdapter<Object>(getMLContent()) {

			@Override
			public int getViewTypeCount() {
				// One view type per registered wrapper.
				return mListItemWrappers.size();
			}

			@Override
			public int getItemViewType(int position) {
				// Positions from getItemCount onward (the sentinel) skip the search and use the
				// superclass type.
				if (position < MLPullScrollViewLikeListView.this.getItemCount()) {
					log("getItemViewType Position:" + position + " " + mListItemWrappers.size() + ", " + getMLContent());
					for (int i = 0; i < mListItemWrappers.size(); i++) {
						log("getItemViewType return " + mListItemWrappers.get(i));
						// The first wrapper that returns data for the position wins, so earlier
						// registrations take precedence.
						if (mListItemWrappers.get(i).getItem(position) != null) {
							log("getItemViewType return " + i);
							return i;
						}
					}
					if (JMLog.isDebugging()) {
						// Only debug builds throw; otherwise an unmatched item falls through to
						// the superclass type.
						throw new IllegalArgumentException("지정안된 ListItem " + position + " " + getItem(position));
					}
				}
				return super.getItemViewType(position);
			}

			@Override
			public View getView(int position, View v) {
				log("getView Position:" + position + " View:" + v);
				View ret = mListItemWrappers.get(getItemViewType(position)).getView(position, v);
				log("getView Position:" + position + " ret:" + ret);
				return ret;
			}

		};
		setAdapter(loAdapter);

		// Registered inside the constructor before any other wrapper, so the sentinel's wrapper is
		// view type 0.
		addCMListItem(new CMListItem_ZZ_MoreData());

		getView().setBackgroundColor(Color.TRANSPARENT);
		getView().getRefreshableView().setBackgroundColor(Color.TRANSPARENT);
		getView().getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		getView().getRefreshableView().setPersistentDrawingCache(ViewGroup.PERSISTENT_SCROLLING_CACHE);

		mMoreData = new CMListItem_ZZ_MoreData.ZZ_MoreData();
		mLL_Root = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
		getView().addView(mLL_Root.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	}

	public CMAdapter<Object> getAdapter() {
		return mAdapter;
	}

	public void setAdapter(CMAdapter<Object> pAdapter) {
		mAdapter = pAdapter;
		mAdapter.setOnNotified(new JMAdapter.OnNotifiedListener() {

			@Override
			public void onNotified() {

				log("onNotified C:" + mCreatedViews.size() + " R:" + ((LinearLayout) mLL_Root.getView()).getChildCount() + " I:" + mAdapter.getItems().size());

				// Empty 면 지우기
				if (mAdapter.getCount() > 0 && getEmptyView() != null) {
					// getEmptyView creates the placeholder if needed and never returns null, so
					// this runs whenever the adapter has items, and removes the placeholder only
					// if it is attached.
					if (((LinearLayout) mLL_Root.getView()).indexOfChild(getEmptyView()) >= 0) {
						((LinearLayout) mLL_Root.getView()).removeView(getEmptyView());
					}
				}

				// 카운트 초기화
				for (int i = 0; i < mCreatedViews.size(); i++) {
					log("onNotified 초기화 " + i);
					// Cursors restart at 0 so each pass numbers slots per type from the beginning.
					SparseArrayWithIndex sa = mCreatedViews.get(mCreatedViews.keyAt(i), new SparseArrayWithIndex());
					sa.mIndex = 0;
				}

				// 리스트기 더 커졌다면 제거
				if (((LinearLayout) mLL_Root.getView()).getChildCount() > mAdapter.getItems().size()) {
					// 같은 위치에서 계속 지우면 뒤의 뷰가 당겨져 와서 끝까지 지워진다
					int i = Math.max(0, mAdapter.getItems().size() - 1);
					// Removing repeatedly at one index lets later children slide down into it. For
					// example, with 10 children and 6 items, i is 5 and removal stops when 5
					// children remain; the last item's view is rebuilt further down.
					while (i < ((LinearLayout) mLL_Root.getView()).getChildCount()) {
						log("onNotified mLL_Root에서 제거 " + i + ", " + ((LinearLayout) mLL_Root.getView()).getChildCount());
						((LinearLayout) mLL_Root.getView()).removeViewAt(i);
					}
				}

				// 만들었던것 돌면서 이미 생성되어 있는것 Refill 해주고, 안만들어졌다면 생성해서에 붙이기
				for (int i = 0; i < Math.min(((LinearLayout) mLL_Root.getView()).getChildCount(), getAdapter().getCount()); i++) {
					log("onNotified 이미 있는것 " + i + " " + ((LinearLayout) mLL_Root.getView()).getChildCount() + " " + getAdapter().getCount());
					View v = ((LinearLayout) mLL_Root.getView()).getChildAt(i);
					
					CMListItemViewParent<?, ?> lView = CMListItemViewParent.getContainer(v);

					// Items are matched by reference, not equals. Inserting at i pushes the old
					// child to i+1, and the loop bound is re-read each time, so that child is
					// compared with the next item. Example: children [A,B] and items [X,A,B] give
					// an insert of X, then refreshes of A and B.
					if (lView.getData() == getAdapter().getItem(i)) {
						log("onNotified 이미 있는것에서 패스 " + v + " " + lView.getData() + " " + getAdapter().getItem(i));
						lView.refreshData();
					} else {
						log("onNotified 이미 있는것에서 없음 " + (lView.getData() + " " + getAdapter().getItem(i)) + " " + mAdapter.getItemViewType(i));
						SparseArrayWithIndex sa = mCreatedViews.get(mAdapter.getItemViewType(i), new SparseArrayWithIndex());

						View lCreatedView = sa.mViews.get(sa.mIndex);
						lCreatedView = mListItemWrappers.get(mAdapter.getItemViewType(i)).getView(i, lCreatedView);
						sa.mViews.put(sa.mIndex, lCreatedView);
						// Android's addView throws if the view still has a parent, so it is
						// detached first.
						if (lCreatedView.getParent() != null) {
							((ViewGroup) lCreatedView.getParent()).removeView(lCreatedView);
						}

						log("onNotified 이미 있는것에서 추가 " + lCreatedView + " " + CMListItemViewParent.getContainer(lCreatedView).getData());

						mLL_Root.addView(lCreatedView, i, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);

						sa.mIndex++;

					}

				}

				// 남는 뷰 다시 제거
				if (((LinearLayout) mLL_Root.getView()).getChildCount() > mAdapter.getItems().size()) {
					// Trims views that mismatches pushed past the end. Example: children [A,B] and
					// items [A,C,M] grow to [A,C,M,B]; this cuts back to [A,C], and the loop below
					// rebuilds M.
					int i = Math.max(0, mAdapter.getItems().size() - 1);
					while (i < ((LinearLayout) mLL_Root.getView()).getChildCount()) {
						log("onNotified mLL_Root에서 제거2 " + i + ", " + ((LinearLayout) mLL_Root.getView()).getChildCount());
						((LinearLayout) mLL_Root.getView()).removeViewAt(i);
					}
				}

				// 리스트기 더 작았다면 만들기
				for (int i = ((LinearLayout) mLL_Root.getView()).getChildCount(); i < mAdapter.getItems().size(); i++) {
					log("onNotified 새거 만듬 " + getAdapter().getItem(i) + " " + mAdapter.getItemViewType(i));
					SparseArrayWithIndex sa = mCreatedViews.get(mAdapter.getItemViewType(i), new SparseArrayWithIndex());

					View lCreatedView = sa.mViews.get(sa.mIndex);
					lCreatedView = mListItemWrappers.get(mAdapter.getItemViewType(i)).getView(i, lCreatedView);
					sa.mViews.put(sa.mIndex, lCreatedView);
					if (lCreatedView.getParent() != null) {
						((ViewGroup) lCreatedView.getParent()).removeView(lCreatedView);
					}
					log("onNotified 새거 만듬 " + lCreatedView + " " + CMListItemViewParent.getContainer(lCreatedView).getData());
					mLL_Root.addView(lCreatedView);

					sa.mIndex++;
				}

				// Empty 추가
				if (mAdapter.getCount() == 0 && getEmptyView() != null) {
					if (((LinearLayout) mLL_Root.getView()).indexOfChild(getEmptyView()) < 0) {
						int w = Tool_App.getDisplayWidth();
						// The placeholder spans the display width with a 353:237 aspect ratio; a
						// width of 1080 gives a height of 1080*237/353 = 725 in integer division.
						LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(w, w * 237 / 353);
						llp.gravity = Gravity.CENTER;
						mLL_Root.addView(getEmptyView(), llp);
					}

				}
			}

		});
	}

	/**
	 * Returns the adapter's own vector, which includes the sentinel while it is present.
	 */
	public JMVector<Object> getItems() {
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
	 * Read by gettingEnd, which drops the sentinel when a finished load left no real items.
	 */
	public void setNoMoreData() {
		mMoreData.mIsNoMoreData = true;
	}

	public void setNoMoreDataHeight(int pHeight) {
		mMoreData.mHeightOnNoMoreData = pHeight;
	}

	public View getEmptyView() {
		// Built lazily on the first call and reused afterwards.
		if (mEmptyView == null) {

			MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
			mEmptyView = lFL_Empty.getView();

			MLImageView lIV = new MLImageView(getMLContent());
			lIV.setBitmap_FromResource(R.drawable.zl_list_no_contents_bg);
			lFL_Empty.addView(lIV.getView(), MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER, 0, 0, 0, 30);
		}

		return mEmptyView;
	}

	public void setUseGPlusLikeAnimation() {
		// Only wrappers whose item view reports support for the animation turn it on.
		for (int i = 0; i < mListItemWrappers.size(); i++) {
			if (mListItemWrappers.get(i).getListItemViewParent().useGPlusLikeAnimation()) {
				mListItemWrappers.get(i).setUseGPlusLikeAnimation();
			}
		}
		mUseGPlusLikeAnimation = true;
	}

	public <T, Y extends CMListItemViewParent<T, ?>> CMListItemViewWrapper<T, Y> addCMListItem(Y pListItemViewParent) {
		CMListItemViewWrapper<T, Y> ret = new CMListItemViewWrapper<T, Y>(this, pListItemViewParent);
		mListItemWrappers.add(ret);
		// A wrapper added later gets the animation only if the list has already enabled it and its
		// item view supports it.
		if (pListItemViewParent.useGPlusLikeAnimation() && mUseGPlusLikeAnimation) {
			ret.setUseGPlusLikeAnimation();
		}
		return ret;
	}

	// 데이터 바꾸는 도중에 ListView 놔두고 데이터 바꾸고 싶은 경우
	public void clear_WithoutNotify() {
		// Leaves the existing child views in place until the next notification reconciles them.
		mAdapter.clear();
		mAdapter.addItem(mMoreData);
	}

	public void clear() {
		// Resets load state and every wrapper, then restores the sentinel so later loads can
		// append before it.
		mMoreData.mIsNoMoreData = false;
		setDropDownedPosition(-1);

		for (final CMListItemViewWrapper<?, ?> w : mListItemWrappers) {
			w.clear();
		}

		mAdapter.clear();
		mAdapter.addItem(mMoreData);
		mAdapter.notifyDataSetChanged();
	}

	public boolean isGetting() {
		return mGetting;
	}

	public void gettingStart() {
		log("gettingStart: " + this);
		mGetting = true;
		// The view is disabled on the UI thread, and the check is repeated inside because the view
		// may be gone by the time the runnable runs.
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

					// A count of at most 1 means only the sentinel, or nothing, is left. Removing
					// it makes getCount 0, so the notification shows the placeholder instead of a
					// "more data" row.
					if (mMoreData.mIsNoMoreData && mAdapter.getCount() <= 1) {
						mAdapter.clear();
					}

					mAdapter.notifyDataSetChanged();

					// Completing the refresh and re-enabling the view come after the notification
					// has rebuilt the children.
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

	public void addItem(Object v) {
		// getItemCount is the sentinel's index, so the new item goes just before it. With 3 items
		// plus the sentinel, it is inserted at 3 and the sentinel moves to 4.
		addItem(getItemCount(), v);
	}

	public void addItem(int position, Object v) {
		// Clamps the position to the range 0 to getCount, so 7 on a 4-item adapter becomes 4 and
		// -2 becomes 0.
		mAdapter.addItem(Math.max(0, Math.min(mAdapter.getCount() - 0, position)), v);
	}

	public void addAllItems(JMVector<?> items) {
		for (int i = 0; i < items.size(); i++) {
			addItem(getItemCount(), items.get(i));
		}
	}

	@Override
	public int getItemCount() {
		// Subtracts the sentinel; an adapter of 0 or 1 items gives 0.
		return Math.max(0, mAdapter.getCount() - 1); // 0이영보다 큰경우에는 전체 -1
														// 하기
	}

	@Override
	public void notifyDataSetChanged() {
		// Adapter notification rebuilds child views, so calls off the main thread are posted to
		// the UI thread.
		if (Tool_App.isMainThread() == true) {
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
		log("setSelection i:" + i + " ItemCount:" + getItemCount() + " mLL_Root.getView().getChildCount():" + mLL_Root.getView().getChildCount());

		// Scrolls so child i's bottom edge sits at the top of the viewport; out-of-range indices
		// are ignored.
		if (i >= 0 && i < mLL_Root.getView().getChildCount()) {
			getView().getRefreshableView().scrollTo(0, mLL_Root.getView().getChildAt(i).getBottom());
		}

	}

	public void smoothScrollToPosition(int pI) {
	}

	@Override
	public void scrollToBottom() {
		// Asks for a new layout so the scroll target reflects freshly added children.
		getView().requestLayout();
		getView().forceLayout();
		log("scrollToBottom Scrollable:" + getView().getRefreshableView().getChildAt(0).getHeight() + " Bottom:" + mLL_Root.getView().getChildAt(mLL_Root.getView().getChildCount() - 1).getBottom());
		getView().getRefreshableView().fullScroll(ViewGroup.FOCUS_DOWN);
	}

	public void onRefreshComplete() {
		getView().onRefreshComplete();
	}

	@Override
	public Object getItem(int position) {
		return mAdapter.getItem(position);
	}

	@Override
	public void removeItem(Object data) {
		getAdapter().getItems().removeElement(data);
		getAdapter().notifyDataSetChanged();
	}

	@Override
	public void requestFocus(CMListItemViewParent<?, ? extends View> pItem) {
		Rect lRect_ListView = new Rect();
		getView().getRefreshableView().getGlobalVisibleRect(lRect_ListView);
		Rect lRect_Item = new Rect();
		pItem.getView().getGlobalVisibleRect(lRect_Item);

		// An item counts as cut off below when its top plus its height passes the visible bottom
		// of the scroll view, and cut off above when its bottom minus its height lies above the
		// visible top.
		if (lRect_Item.top + pItem.getView().getHeight() > lRect_ListView.bottom) {
			setSelectionFromTop(pItem.getPosition() + 1, getView().getHeight() - pItem.getView().getHeight());
		} else if (lRect_Item.bottom - pItem.getView().getHeight() < lRect_ListView.top) {
			setSelectionFromTop(pItem.getPosition() + 1, 0);
		}

	}

	public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener pOnLastItemVisibleListener) {
	}

	public void setFastScrollEnabled(boolean pB) {
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener pListener) {
	}
	
	@Override
	public void onClick_Item(int pPosition) {
		throw new UnsupportedOperationException();
	}

	
	/**
	 * Per-view-type record: mViews maps a slot number to a view produced for that type, and mIndex
	 * is the next slot used in the current pass.
	 */
	private static class SparseArrayWithIndex {

		private int mIndex = 0;
		private SparseArray<View> mViews = new SparseArray<View>();
	}

	static void log(String pLog) {
	}

	public static class LoadingLayout extends RotateLoadingLayout {
		public LoadingLayout(Context pContext, PullToRefreshBase.Mode pMode, PullToRefreshBase.Orientation pScrollDirection, TypedArray pAttrs) {
			super(pContext, pMode, pScrollDirection, pAttrs);

			// Header texts are set to black after construction and again whenever initProperties
			// runs, so both paths leave black text.
			mHeaderText.setTextColor(Color.BLACK);
			mSubHeaderText.setTextColor(Color.BLACK);

			MLPullScrollViewLikeListView.log("MLPullListView LoadingLayout ");
		}

		@Override
		protected void initProperties(Context pContext, PullToRefreshBase.Mode pMode, TypedArray pAttrs) {
			super.initProperties(pContext, pMode, pAttrs);

			mHeaderText.setTextColor(Color.BLACK);
			mSubHeaderText.setTextColor(Color.BLACK);

			MLPullScrollViewLikeListView.log("MLPullListView initProperties ");

		}
	}
}
