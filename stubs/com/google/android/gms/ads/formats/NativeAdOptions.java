// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
	NativeAdOptions() {}
	public static class Builder {
		public NativeAdOptions build() { return new NativeAdOptions(); }
	}
}
