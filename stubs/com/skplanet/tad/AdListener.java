// Stand-in for the T ad (SK planet) SDK, which is not served: no ad is ever loaded or shown.
package com.skplanet.tad;

public interface AdListener {
	void onAdWillLoad();
	void onAdLoaded();
	void onAdFailed(AdRequest.ErrorCode errorCode);
	void onAdExpanded();
	void onAdExpandClosed();
	void onAdResized();
	void onAdResizeClosed();
	void onAdClicked();
	void onAdLeaveApplication();
	void onAdPresentScreen();
	void onAdDismissScreen();
}
