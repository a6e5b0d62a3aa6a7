// Stand-in for the T ad (SK planet) SDK, which is not served: no ad is ever loaded or shown.
package com.skplanet.tad;

import android.content.Context;
import android.view.Window;

public class AdFloating {
	public AdFloating(Context context) {}
	public void setClientId(String clientId) {}
	public void setTestMode(boolean testMode) {}
	public void setSlotNo(int slot) {}
	public void setParentWindow(Window window) {}
	public void setListener(AdFloatingListener listener) {}
	public int getWidth() { return 0; }
	public int getHeight() { return 0; }
	public void loadAd(Object request) {}
	public boolean isReady() { return false; }
	public void showAd(int x, int y) {}
	public void closeAd() {}
	public void destroyAd() {}
}
