/*
 * Base for list wrappers built on a vertical ListView, where each subclass supplies the ListView
 * and the start and stop loading hooks. The loading callbacks pair up: gettingStart disables the
 * list, and gettingEnd refreshes the adapter and then enables it again. Scrolling and focus
 * helpers call through to the ListView. The height helper measures every adapter row so the list
 * can be sized to show them all without scrolling itself.
 */
package com.sm1.EverySing.Common.view.listview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyrelix.lib.android.ml.MLContent;

public abstract class MLVerticalListViewParent<T extends View> extends MLListViewParent<T> {
	/**
	 * Kept for callers to hold; setOnScrollListener below hands listeners straight to the ListView
	 * and does not fill this field.
	 */
	public AbsListView.OnScrollListener mOnScrollListener = null;

	public MLVerticalListViewParent(final MLContent pContent) {
		super(pContent);
	}

	@Override
	public AdapterView getAdapterView() {
		return getListView();
	}

	@Override
	public int getDividerHeight() {
		return getListView().getDividerHeight();
	}

	@Override
	public void gettingEnd() {
		super.gettingEnd();
		if (getListView() != null) {
			// The list stays disabled from gettingStart until the inner runnable below enables it,
			// so touches are ignored while data loads.
			getMLActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mAdapter.getCount() <= 0) {
						mAdapter.clear();
					}
					mAdapter.notifyDataSetChanged();
					// Posted after notifyDataSetChanged so the refresh-complete callback and
					// re-enabling happen only once the adapter has been told of the new data; the
					// list is null-checked again because it may have gone by then.
					getMLActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (getListView() != null) {
								onRefreshComplete();
								getListView().setEnabled(true);
							}
						}
					});
				}
			});
		}
	}

	@Override
	public void gettingStart() {
		super.gettingStart();
		if (getListView() != null) {
			getMLActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (getListView() != null) {
						getListView().setEnabled(false);
					}
				}
			});
		}
	}

	public abstract ListView getListView();

	@Override
	public void onClick_Item(int pPosition) {

	}

	public abstract void startLoading();

	public abstract void stopLoading();

	/**
	 * Scrolls only when the item is partly outside the list's on-screen rectangle; an item already
	 * fully inside the list causes no scroll.
	 */
	@Override
	public void requestFocus(final CMListItemViewParent<?, ? extends View> pListItemViewParent) {
		final Rect aListviewRect = new Rect();
		getListView().getGlobalVisibleRect(aListviewRect);

		final Rect aItemRect = new Rect();
		pListItemViewParent.getView().getGlobalVisibleRect(aItemRect);

		final int aItemTop = aItemRect.top;
		final int aItemBottom = aItemTop + pListItemViewParent.getView().getHeight();

		// Item sticks out below the list: align it to the bottom; above the list: align it to the top
		if (aItemBottom > aListviewRect.bottom) {
			// The offset from the top equals the list height minus the item height, so the item's
			// bottom edge lines up with the list's bottom edge.
			getListView().setSelectionFromTop((pListItemViewParent.getPosition() + 1), getListView().getHeight() - pListItemViewParent.getView().getHeight());
		} else if (aItemRect.bottom - pListItemViewParent.getView().getHeight() < aListviewRect.top) {
			getListView().setSelectionFromTop((pListItemViewParent.getPosition() + 1), 0);
		}
	}

	@Override
	public void scrollToBottom() {
		getListView().setSelection(getItemCount());
	}

	public void scrollToItemPosition(final int pItemPosition) {
		getListView().smoothScrollToPosition(pItemPosition);
	}

	public void scrollToItemTopPosition(final int pItemPosition) {
		getListView().setSelectionFromTop(pItemPosition, 0);
	}

	@Override
	public void scrollToTop() {
		getListView().setSelection(0);
	}

	public void setFastScrollEnabled(final boolean enabled) {
		getListView().setFastScrollEnabled(enabled);
	}

	@Override
	public void setListViewHeightBasedOnItems() {
		setListViewHeightBasedOnItems(false);
	}

	@Override
	public void setOnScrollListener(final AbsListView.OnScrollListener pOnScrollListener) {
		getListView().setOnScrollListener(pOnScrollListener);
	}

	public void setSelection(int position) {
		if (getListView() != null)
			getListView().setSelection(position);
	}

	/**
	 * Sums the measured height of every row plus the dividers between them. For example, 3 rows of
	 * 100 px with a 2 px divider give 300 + 2*2 = 304. With pAddTwoLines the last row is counted
	 * twice and one more divider is added, giving 400 + 3*2 = 406.
	 */
	public void setListViewHeightBasedOnItems(final boolean pAddTwoLines) {
		ListAdapter listAdapter = getAdapter();
		if (listAdapter == null) {
			return;
		}

		int aItemCount = listAdapter.getCount();

		int desiredWidth = View.MeasureSpec.makeMeasureSpec(getView().getWidth(), View.MeasureSpec.AT_MOST);
		int totalHeight = 0;
		View view = null;
		for (int id = 0; id < aItemCount; id++) {
			// A fresh view is built for each row with no convertView, so measuring never touches
			// the rows on screen.
			view = listAdapter.getView(id, null, (ViewGroup) getView());

			if (view != null) {
				view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
				totalHeight += view.getMeasuredHeight();
				if (pAddTwoLines && id == aItemCount - 1) {
					totalHeight += view.getMeasuredHeight();
				}
			}
		}

		int totalDividersHeight = getDividerHeight() * (aItemCount - 1);
		if (pAddTwoLines) {
			totalDividersHeight += getDividerHeight();
		}

		ViewGroup.LayoutParams params = getView().getLayoutParams();
		// With zero items the divider term is negative (one divider height times -1), and Math.max
		// clamps the result to 0.
		params.height = Math.max(0, totalHeight + totalDividersHeight);
		getView().setLayoutParams(params);
		getView().requestLayout();
	}
}
