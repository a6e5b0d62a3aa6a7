// Stand-in for the Cauly ad SDK, which is not served: no ad is ever received or shown.
package com.fsn.cauly;

import android.app.Activity;

public class CaulyCloseAd {
	public void setButtonText(String left, String right) {}
	public void setDescriptionText(String text) {}
	public void setAdInfo(CaulyAdInfo adInfo) {}
	public void disableBackKey() {}
	public void setCloseAdListener(CaulyCloseAdListener listener) {}
	public void resume(Activity activity) {}
	public void request(Activity activity) {}
	public boolean isModuleLoaded() { return false; }
	public void show(Activity activity) {}
}
