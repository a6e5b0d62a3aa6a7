// Stand-in for the PullToRefresh library (com.handmark), which is not served: a pull-to-refresh ListView; tells when the last item shows.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
	private OnLastItemVisibleListener mOnLastItemVisibleListener;
	private AbsListView.OnScrollListener mOnScrollListener;
	private boolean mLastItemVisible;
	private boolean mScrollEnable = true;

	public PullToRefreshListView(Context context) {
		super(context);
		getRefreshableView().setOnScrollListener(this);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getRefreshableView().setOnScrollListener(this);
	}

	public PullToRefreshListView(Context context, Mode mode) {
		super(context, mode);
		getRefreshableView().setOnScrollListener(this);
	}

	public PullToRefreshListView(Context context, Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) {
		super(context, mode, loadingLayoutClass);
		getRefreshableView().setOnScrollListener(this);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lListView = new ListView(context, attrs);
		lListView.setId(android.R.id.list);
		return lListView;
	}

	public void setAdapter(ListAdapter adapter) { getRefreshableView().setAdapter(adapter); }
	/**
	 * The view is only handed to the ListView here; the library also moves it into the list's own
	 * frame layout.
	 */
	public void setEmptyView(View emptyView) { getRefreshableView().setEmptyView(emptyView); }
	/**
	 * Does nothing in this stub; in the library this flag decides whether the empty view sits
	 * inside the pulled frame and moves with the pull.
	 */
	public void setScrollEmptyView(boolean doScroll) { }
	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) { mOnLastItemVisibleListener = listener; }
	public final void setOnScrollListener(AbsListView.OnScrollListener listener) { mOnScrollListener = listener; }
	public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener listener) { getRefreshableView().setOnItemClickListener(listener); }

	/** With false the list ignores drags, so it neither scrolls nor pulls. */
	public void setScrollEnable(boolean enable) { mScrollEnable = enable; }

	@Override
	public boolean dispatchTouchEvent(android.view.MotionEvent event) {
		if (!mScrollEnable && event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE) return true;
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		mLastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
		if (mOnScrollListener != null) mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible && mOnLastItemVisibleListener != null) {
			mOnLastItemVisibleListener.onLastItemVisible();
		}
		if (mOnScrollListener != null) mOnScrollListener.onScrollStateChanged(view, scrollState);
	}
}
