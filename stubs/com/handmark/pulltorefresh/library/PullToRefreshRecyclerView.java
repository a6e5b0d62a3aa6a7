// Stand-in for the PullToRefresh library (com.handmark), which is not served: a pull-to-refresh RecyclerView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
	public PullToRefreshRecyclerView(Context context) { super(context); }
	public PullToRefreshRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
	public PullToRefreshRecyclerView(Context context, Mode mode) { super(context, mode); }
	public PullToRefreshRecyclerView(Context context, Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) { super(context, mode, loadingLayoutClass); }

	@Override
	protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
		return new RecyclerView(context, attrs);
	}
}
