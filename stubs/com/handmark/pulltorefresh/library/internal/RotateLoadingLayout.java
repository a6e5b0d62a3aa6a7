// Stand-in for the PullToRefresh library (com.handmark), which is not served: the default header, a spinner with a text and a sub text.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class RotateLoadingLayout extends LoadingLayout {
	protected final LinearLayout mInnerLayout;
	protected final ProgressBar mHeaderProgress;
	protected final TextView mHeaderText;
	protected final TextView mSubHeaderText;
	/**
	 * These are fixed English labels; the library reads its default labels from its string
	 * resources.
	 */
	private CharSequence mPullLabel = "Pull to refresh";
	private CharSequence mRefreshingLabel = "Loading...";
	private CharSequence mReleaseLabel = "Release to refresh";

	public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context);
		mInnerLayout = new LinearLayout(context);
		mInnerLayout.setOrientation(LinearLayout.VERTICAL);
		mInnerLayout.setGravity(Gravity.CENTER);
		int lPad = (int) (12 * context.getResources().getDisplayMetrics().density);
		mInnerLayout.setPadding(lPad, lPad, lPad, lPad);
		mHeaderProgress = new ProgressBar(context);
		mHeaderProgress.setVisibility(View.GONE);
		mHeaderText = new TextView(context);
		mSubHeaderText = new TextView(context);
		mSubHeaderText.setVisibility(View.GONE);
		mInnerLayout.addView(mHeaderProgress);
		mInnerLayout.addView(mHeaderText);
		mInnerLayout.addView(mSubHeaderText);
		addView(mInnerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		initProperties(context, mode, attrs);
		reset();
	}

	protected void initProperties(Context context, PullToRefreshBase.Mode mode, TypedArray attrs) {
	}

	@Override public int getContentSize() { return mInnerLayout.getHeight(); }
	@Override public void pullToRefresh() { mHeaderText.setText(mPullLabel); }
	@Override public void releaseToRefresh() { mHeaderText.setText(mReleaseLabel); }
	/**
	 * The header only shows a ProgressBar while refreshing; unlike the library's rotate header, no
	 * image turns during a pull or a refresh.
	 */
	@Override public void refreshing() { mHeaderText.setText(mRefreshingLabel); mHeaderProgress.setVisibility(View.VISIBLE); }
	@Override public void reset() { mHeaderText.setText(mPullLabel); mHeaderProgress.setVisibility(View.GONE); }
	@Override public void setPullLabel(CharSequence pullLabel) { mPullLabel = pullLabel; }
	@Override public void setRefreshingLabel(CharSequence refreshingLabel) { mRefreshingLabel = refreshingLabel; }
	@Override public void setReleaseLabel(CharSequence releaseLabel) { mReleaseLabel = releaseLabel; }
	@Override public void setTextTypeface(Typeface tf) { mHeaderText.setTypeface(tf); }
	@Override public void setLastUpdatedLabel(CharSequence label) {
		mSubHeaderText.setText(label);
		mSubHeaderText.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
	}
}
