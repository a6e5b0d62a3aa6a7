// Stand-in for the PullToRefresh library (com.handmark), which is not served: told how far the view is pulled.
package com.handmark.pulltorefresh.library.extras;

public interface PullEventListener {
	void onPull(float pulledDistance);
}
