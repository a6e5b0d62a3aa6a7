// Stand-in for the T ad (SK planet) SDK, which is not served: no ad is ever loaded or shown.
package com.skplanet.tad;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	public enum AnimationType { NONE, FADE, SLIDE }
	public AdView(Context context) { super(context); }
	public void setClientId(String clientId) {}
	public void setTestMode(boolean testMode) {}
	public void setAnimationType(AnimationType type) {}
	public void setRefreshInterval(long seconds) {}
	public void setUseBackFill(boolean use) {}
	public void setListener(AdListener listener) {}
	public void setSlotNo(int slot) {}
	public void loadAd(Object request) {}
	public void stopAd() {}
	public void destroyAd() {}
}
