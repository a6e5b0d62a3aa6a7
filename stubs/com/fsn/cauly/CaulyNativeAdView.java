// Stand-in for the Cauly ad SDK, which is not served: no ad is ever received or shown.
package com.fsn.cauly;

import android.content.Context;
import android.widget.RelativeLayout;

public class CaulyNativeAdView extends RelativeLayout {
	private CaulyNativeAdViewListener mListener;
	public CaulyNativeAdView(Context context) { super(context); }
	public void setAdViewListener(CaulyNativeAdViewListener listener) { mListener = listener; }
	public void setAdInfo(CaulyAdInfo adInfo) {}
	public void request() { if (mListener != null) mListener.onFailedToReceiveNativeAd(this, -1, "no ad"); }
}
