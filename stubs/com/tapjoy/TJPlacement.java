// Stand-in for the Tapjoy offerwall SDK, which is not served: it never connects and has no content.
package com.tapjoy;

import android.content.Context;

public class TJPlacement {
	public TJPlacement(Context context, String name, TJPlacementListener listener) {}
	public void requestContent() {}
	public boolean isContentAvailable() { return false; }
	public boolean isContentReady() { return false; }
	public void showContent() {}
}
