// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Builder drops all listeners and options and loadAd does nothing, so, unlike the SDK, no callback
 * ever fires.
 */
public class AdLoader {
	AdLoader() {}
	public void loadAd(AdRequest request) {}
	public boolean isLoading() { return false; }
	public static class Builder {
		public Builder(Context context, String adUnitId) {}
		public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) { return this; }
		public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) { return this; }
		public Builder forNativeAd(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) { return this; }
		public Builder withAdListener(AdListener listener) { return this; }
		public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
		public AdLoader build() { return new AdLoader(); }
	}
}
