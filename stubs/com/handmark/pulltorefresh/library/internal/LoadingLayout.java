// Stand-in for the PullToRefresh library (com.handmark), which is not served: the header shown while pulling and refreshing; subclasses draw it.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public abstract class LoadingLayout extends FrameLayout {
	public LoadingLayout(Context context) {
		super(context);
	}

	/** Height (or width) the header needs; pulling past it releases to refresh. */
	public int getContentSize() { return getHeight(); }
	public void hideAllViews() { }
	public void showInvisibleViews() { }
	public void onPull(float scaleOfLayout) { }
	public void pullToRefresh() { }
	public void refreshing() { }
	public void releaseToRefresh() { }
	public void reset() { }
	public void setLoadingDrawable(Drawable imageDrawable) { }
	public void setPullLabel(CharSequence pullLabel) { }
	public void setRefreshingLabel(CharSequence refreshingLabel) { }
	public void setReleaseLabel(CharSequence releaseLabel) { }
	public void setTextTypeface(Typeface tf) { }
	public void setLastUpdatedLabel(CharSequence label) { }
	public void setHeight(int height) { getLayoutParams().height = height; requestLayout(); }
	public void setWidth(int width) { getLayoutParams().width = width; requestLayout(); }
}
