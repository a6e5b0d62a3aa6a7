// Stand-in for the PullToRefresh library (com.handmark), which is not served: a pull-to-refresh ScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
	public PullToRefreshScrollView(Context context) { super(context); }
	public PullToRefreshScrollView(Context context, AttributeSet attrs) { super(context, attrs); }
	public PullToRefreshScrollView(Context context, Mode mode) { super(context, mode); }
	public PullToRefreshScrollView(Context context, Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) { super(context, mode, loadingLayoutClass); }

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		// No id is set here, unlike the library, which gives its ScrollView a fixed id.
		return new ScrollView(context, attrs);
	}
}
