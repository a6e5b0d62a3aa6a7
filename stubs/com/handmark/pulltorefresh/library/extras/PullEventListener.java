// Stand-in for the PullToRefresh library (com.handmark), which is not served: told of pulls and of the refresh states.
package com.handmark.pulltorefresh.library.extras;

public interface PullEventListener {
	void onPull();

	void onRefreshable();

	void onRefreshing();

	void onReset();
}
