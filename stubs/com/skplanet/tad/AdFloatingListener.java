// Stand-in for the T ad (SK planet) SDK, which is not served: no ad is ever loaded or shown.
package com.skplanet.tad;

public interface AdFloatingListener {
	void onAdWillLoad();
	void onAdLoaded();
	void onAdFailed(AdRequest.ErrorCode errorCode);
	void onAdClicked();
	void onAdResized();
	void onAdResizeClosed();
	void onAdExpanded();
	void onAdExpandClosed();
	void onAdPresentScreen();
	void onAdLeaveApplication();
	void onAdDismissScreen();
	void onAdClosed(boolean closed);
}
