// Stand-in for the Cauly ad SDK, which is not served: no ad is ever received or shown.
package com.fsn.cauly;

public interface CaulyNativeAdViewListener {
	void onReceiveNativeAd(CaulyNativeAdView adView, boolean isChargeableAd);
	void onFailedToReceiveNativeAd(CaulyNativeAdView adView, int errorCode, String errorMsg);
}
