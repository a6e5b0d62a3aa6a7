// Stand-in for the Cauly ad SDK, which is not served: no ad is ever received or shown.
package com.fsn.cauly;

import android.content.Context;
import android.widget.RelativeLayout;

public class CaulyAdView extends RelativeLayout {
	public CaulyAdView(Context context) { super(context); }
	public void setAdInfo(CaulyAdInfo adInfo) {}
	public void setAdViewListener(CaulyAdViewListener listener) {}
	public void resume() {}
	public void pause() {}
	public void destroy() {}
}
