// Stand-in for the Tapjoy offerwall SDK, which is not served: it never connects and has no content.
package com.tapjoy;

public interface TJVideoListener {
	void onVideoStart();
	void onVideoError(int statusCode);
	void onVideoComplete();
}
