// Stand-in for the Tapjoy offerwall SDK, which is not served: it never connects and has no content.
package com.tapjoy;

public class TJViewListener {
	public void onViewWillOpen(int viewType) {}
	public void onViewWillClose(int viewType) {}
	public void onViewDidOpen(int viewType) {}
	public void onViewDidClose(int viewType) {}
}
